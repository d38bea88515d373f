package com.dangdang.business.image.pictureviewer.widget;

import android.view.animation.Animation;

/**
 * The shrinking animation: once the view has its collapsed height, the shortened text and the
 * line limit come back, and the view may toggle again.
 */
final class CollapseAnimationListener implements Animation.AnimationListener {
    final ExpandableTextView view;

    CollapseAnimationListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ExpandableTextView.applyMaxLines(view, view.maxCollapsedLines);
        view.setText(view.collapsedText);
        view.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
