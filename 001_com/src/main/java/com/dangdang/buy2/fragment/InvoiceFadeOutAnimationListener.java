/*
 * Hides the invoice panel's container once its exit animation ends, so the container stays visible
 * for the whole animation. Start and repeat events do nothing.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceFadeOutAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UpdateInvoiceFragment invoiceFragment;

    InvoiceFadeOutAnimationListener(UpdateInvoiceFragment invoiceFragment) {
        this.invoiceFragment = invoiceFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 11213, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // GONE, unlike INVISIBLE, also removes the container from layout, so it no longer takes up
        // space.
        invoiceFragment.containerView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
