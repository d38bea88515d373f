/*
 * Keeps ExpandableTextView in step with its expand/collapse animation. At start it puts the text
 * view into its starting state from the view's animationStartValue. At the end it clears the
 * running animation and lets ExpandableTextView.finishAnimation settle the final state.
 */
package com.dangdang.buy2.widget;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Animation listener of ExpandableTextView
 */
public final class ExpandAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ExpandableTextView view;

    ExpandAnimationListener(ExpandableTextView etv) {
        view = etv;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 25002, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Detaches the finished animation before finishAnimation runs, so the final state is
        // applied to a view with no animation attached.
        view.clearAnimation();

        ExpandableTextView.finishAnimation(view);

        if (view.expandListener != null) {
            ExpandableTextView.OnExpandListener onExpandListener = view.expandListener;
            boolean isExpand = view.expanded;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 25001, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }

        // Applied when the animation starts, so the first animated frame begins from
        // animationStartValue.
        ExpandableTextView.applyStartState(view.textView, view.animationStartValue);
    }
}
