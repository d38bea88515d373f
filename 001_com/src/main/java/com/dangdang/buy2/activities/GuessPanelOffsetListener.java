/*
 * Applies the same per-frame update as GuessPanelMarginListener: the negated animated integer
 * becomes the go-top button's LinearLayout bottom margin.
 */
package com.dangdang.buy2.activities;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessPanelOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect quickRedirect;
    final GuessUFindActivity activity;

    GuessPanelOffsetListener(GuessUFindActivity guessUFindActivity) {
        this.activity = guessUFindActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 3493, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.goTopButton.getLayoutParams();
        // For example, a value of 25 sets the margin to -25. Values that are not Integer fail the
        // cast with a ClassCastException.
        layoutParams.bottomMargin = -((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Reassigning the params makes the view lay itself out again with the new margin.
        this.activity.goTopButton.setLayoutParams(layoutParams);
    }
}
