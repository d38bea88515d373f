/*
 * Animates the go-top button's offset. On each frame it writes the negated animated integer into
 * the button's LinearLayout bottom margin and reapplies the layout params.
 */
package com.dangdang.buy2.activities;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessPanelMarginListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect quickRedirect;
    final GuessUFindActivity activity;

    GuessPanelMarginListener(GuessUFindActivity guessUFindActivity) {
        this.activity = guessUFindActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, quickRedirect, false, 3492, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.goTopButton.getLayoutParams();
        // An animated value of 40 becomes a bottom margin of -40. The cast needs an animator that
        // produces Integer values, such as one built with ValueAnimator.ofInt.
        layoutParams.bottomMargin = -((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Setting the params back requests a new layout; changing the margin field alone would not
        // move the button.
        this.activity.goTopButton.setLayoutParams(layoutParams);
    }
}
