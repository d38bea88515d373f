/*
 * Closes a coupon popup: it dismisses the dialog, then hands the coupon model to the optional
 * callback with -1 as the second argument. The dialog, callback and model are all fixed at
 * construction.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PopupDialog dialog;
    final ResultCallback2 callback;
    final BackGiveCouponModel model;

    CouponCloseClickListener(PopupDialog dialog, ResultCallback2 callback, BackGiveCouponModel model) {
        this.dialog = dialog;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports this click as handled, the dismiss and callback below are
        // skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9229, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The exit hook also runs on this early return, so each enter call is paired with an
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        dialog.dismiss();
        // A null callback only skips the report, because the dialog has already been closed.
        if (callback != null)
            callback.callback(model, -1);
        NBSActionInstrumentation.onClickEventExit();
    }
}
