/*
 * Handles the presell dialog's confirm click. It follows the first button set up on the dialog's
 * presell entity. If there is no such button, it falls back to a plain confirm. In both cases the
 * result goes to the dialog's list callback.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BtnInfoEntity;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PresellDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutPresellDialog dialog;

    PresellDialogClickListener(CheckoutPresellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9721, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no entity or an empty button list there is no action type to read, so onConfirm(1)
        // is sent instead.
        if (this.dialog.presellEntity == null || ListUtils.isEmpty(this.dialog.presellEntity.getBtnInfos())) {
            this.dialog.listCallback.onConfirm(1);
        } else {
            // Only the first button's action type is used, passed with an empty string as the
            // first argument. Any further buttons are ignored.
            this.dialog.listCallback.performAction("", ((BtnInfoEntity) this.dialog.presellEntity.getBtnInfos().get(0)).getActionType());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
