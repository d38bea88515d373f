package com.dangdang.business.image.pictureviewer.widget;

import android.view.animation.Animation;

/**
 * The growing animation: the full text is shown from its start, and the view may toggle again
 * once it ends.
 */
final class ExpandAnimationListener implements Animation.AnimationListener {
    final ExpandableTextView view;

    ExpandAnimationListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.clearMaxLines(view);
        view.setText(view.fullText);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
