/*
 * Fades the dialog's shadow view in when the entry slide starts. It paints the shadow background
 * color on the view, then runs a 250 ms linear alpha animation from 0 to 1. The view therefore
 * starts fully transparent and reaches full shadow a little after the slide begins. Repeat and end
 * callbacks do nothing.
 */
package com.dangdang.buy2.checkout.checkoutdialog;

import android.animation.ObjectAnimator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowShadowListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only in onAnimationStart; its shadowView is set by onViewCreated.
     */
    final CheckoutBaseDialog dialog;

    ShowShadowListener(CheckoutBaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8001, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }

        // When shadowView is null, the dialog slides in with no fade.
        if (dialog.shadowView != null) {
            dialog.shadowView.setBackgroundColor(dialog.getResources().getColor(R.color.common_fragment_shadow_bg));
            ObjectAnimator animator = ObjectAnimator.ofFloat(dialog.shadowView, "alpha", 0f, 1f);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(250);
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
