/*
 * Fades the dialog's shadow view out when the exit slide starts. It first paints the shadow
 * background color on the view, then runs a 200 ms linear alpha animation from 1 to 0, which is 50
 * ms shorter than the entry fade. Repeat and end callbacks do nothing.
 */
package com.dangdang.buy2.checkout.checkoutdialog;

import android.animation.ObjectAnimator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideShadowListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only in onAnimationStart; its shadowView is null until onViewCreated has run.
     */
    final CheckoutBaseDialog dialog;

    HideShadowListener(CheckoutBaseDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8002, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }

        // When shadowView is still null, the exit just slides without a fade.
        if (dialog.shadowView != null) {
            dialog.shadowView.setBackgroundColor(dialog.getResources().getColor(R.color.common_fragment_shadow_bg));
            ObjectAnimator animator = ObjectAnimator.ofFloat(dialog.shadowView, "alpha", 1f, 0f);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(200);
            animator.start();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }


    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}
