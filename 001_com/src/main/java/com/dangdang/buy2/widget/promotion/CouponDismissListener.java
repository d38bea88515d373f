/*
 * Click listener that dismisses its dialog, built the same way as the close listener in this
 * package, with a different patch method id.
 */
package com.dangdang.buy2.widget.promotion;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Dialog dialog;
    final PromotionCouponView couponView;

    CouponDismissListener(PromotionCouponView promotionCouponView, Dialog dialog) {
        this.couponView = promotionCouponView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that returns isSupported takes over the click, and the dialog stays open.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22607, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else {
            // The dialog is given at construction and must be non-null here, or the click throws.
            this.dialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
