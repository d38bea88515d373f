/*
 * Listens to the fragment's show animation and, as it starts, gives the parent view a translucent
 * black backdrop and fades that view's alpha from 0 to 1 over 300 ms. End and repeat events are
 * ignored.
 */
package com.dangdang.buy2.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceShowAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect quickRedirect;
    final UpdateInvoiceFragment fragment;

    InvoiceShowAnimationListener(UpdateInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The parentView null check means a show that starts before the view exists skips the
        // backdrop effect instead of throwing.
        if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 13205, new Class[]{Animation.class}, Void.TYPE).isSupported && this.fragment.parentView != null) {
            this.fragment.parentView.setBackgroundColor(Color.parseColor("#80000000"));
            // The colour's alpha byte is 0x80, 128 of 255, so the backdrop is about half opaque;
            // the fade starts from fully transparent and runs alongside the view animation that
            // triggered it.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.fragment.parentView, "alpha", new float[]{0.0f, 1.0f});
            animator.setDuration(300);
            animator.start();
        }
    }
}
