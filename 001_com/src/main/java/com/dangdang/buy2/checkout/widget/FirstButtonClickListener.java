/*
 * Handles the first button of a checkout popup. It passes the button's link key and action type to
 * an optional result callback, then dismisses the dialog. The button entity and the dialog are
 * bound when the listener is built.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel.PopupEntity.ButtonsEntity;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FirstButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponContract.ActionCallback<String> listener;
    final ButtonsEntity entity;
    final PopupDialog dialog;

    FirstButtonClickListener(CouponContract.ActionCallback<String> listener, ButtonsEntity entity, PopupDialog dialog) {
        this.listener = listener;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch proxy handles the click, the forwarding is skipped. The exit hook still
        // runs, so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9231, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The entity is read only when a callback is present. The dialog closes in either case.
        if (listener != null) {
            listener.onResult(entity.getLinkKey(), entity.getActionType());
        }
        // Dismissal comes after the callback, so the callback runs while the popup is still
        // showing.
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
