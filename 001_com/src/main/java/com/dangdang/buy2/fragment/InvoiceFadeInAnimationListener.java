/*
 * Reacts to the start of an invoice panel animation by giving the fragment's container a
 * translucent dark backdrop and fading it in over 300 ms. End and repeat events are ignored.
 */
package com.dangdang.buy2.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceFadeInAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UpdateInvoiceFragment invoiceFragment;

    InvoiceFadeInAnimationListener(UpdateInvoiceFragment invoiceFragment) {
        this.invoiceFragment = invoiceFragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 11212, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // If containerView is null, no backdrop colour or fade is applied and the animation runs
        // on its own.
        if (invoiceFragment.containerView != null) {
            invoiceFragment.containerView.setBackgroundColor(Color.parseColor("#80000000"));
            // Alpha runs from 0 (invisible) to 1 (opaque), so the backdrop appears gradually.
            ObjectAnimator animator = ObjectAnimator.ofFloat(invoiceFragment.containerView, "alpha", 0, 1);
            animator.setDuration(300);
            animator.start();
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
