/*
 * Keeps a per-product follow check box in step with the login state. A tap that checks the box
 * passes the product id to the owning view's requestSearch when the user is logged in; otherwise
 * the box is unchecked again and the login page is opened. A tap that unchecks the box passes the
 * product id to requestWithParam, but only for a logged-in user. For a guest nothing else happens
 * and the box stays unchecked.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.CheckBox;

import com.dangdang.core.util.DataHelper;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FollowCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewMainFivePlus.SuggestProductAdapter owner;
    final BaseProductInfo.IndexSuggestProduct product;

    FollowCheckClickListener(IndexViewMainFivePlus.SuggestProductAdapter owner, BaseProductInfo.IndexSuggestProduct product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled patch skips both the login check and the owner calls.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25414, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener must be attached to a CheckBox, since the view is cast without a check.
        CheckBox checkBox = (CheckBox) v;
        // Android toggles a check box before calling its click listener, so this value is the
        // state after the tap, not before it.
        boolean needSave = checkBox.isChecked();
        if (needSave) {
            if (!DataHelper.isUserLoggedIn(owner.owner.context)) {
                // not logged in: undo the check and go to login
                checkBox.setChecked(!needSave);
                UrlRouter.openUrl(owner.owner.context, "login://");
            } else {
                owner.owner.requestSearch(this.product.id);
            }
        } else if (DataHelper.isUserLoggedIn(owner.owner.context)) {
            IndexViewMainFivePlus.requestWithParam(owner.owner, this.product.id);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
