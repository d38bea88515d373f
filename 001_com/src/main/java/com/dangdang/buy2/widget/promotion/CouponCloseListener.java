/*
 * Closes the dialog it was built with when clicked, with the click wrapped in tracking enter and
 * exit calls. A hot-fix patch routed through changeQuickRedirect can handle the click in place of
 * that body.
 */
package com.dangdang.buy2.widget.promotion;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Dialog dialog;
    final PromotionCouponView couponView;

    CouponCloseListener(PromotionCouponView promotionCouponView, Dialog dialog) {
        this.couponView = promotionCouponView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles this method, isSupported is true and dismiss is skipped. The exit
        // call still runs before returning, so each enter is matched by exactly one exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22608, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else {
            this.dialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
