/*
 * Completes the editable-floor request for the card editing screen. Unless the activity is
 * finishing, it hides the error layout. It then either shows the save view and passes the expanded
 * and collected modules to the activity, or shows the error layout again when the response check
 * fails.
 */
package com.dangdang.buy2.agilemydang.main;

import android.view.View;

import com.dangdang.buy2.agilemydang.floor.EditableFloorRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CardEditingCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AgileCardEditingActivity activity;

    final EditableFloorRequest model;

    CardEditingCallback(AgileCardEditingActivity activity, EditableFloorRequest model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6331, new Class[0], void.class).isSupported) {
            return;
        }
        // Results that arrive after the activity has started finishing are ignored, so no view is
        // touched.
        if (activity.isFinishing()) {
            return;
        }
        // The error layout is hidden first so that only the failure branch leaves it shown.
        activity.dismissErrorLayout();
        if (model.checkResponse()) {
            activity.saveView.setVisibility(View.VISIBLE);
            AgileCardEditingActivity.setCardData(activity, model.getExpandModules(), model.getCollectModules());
        } else {
            activity.visibleErrorLayout();
        }
    }

}
