/*
 * Hides every child of a feedback layout's container with a 300 ms fade-and-slide.
 * FeedbackCloseClickListener posts it after it has already set the layout itself to gone.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedbackHideRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final RecommendFeedbackLayout layout;

    FeedbackHideRunnable(RecommendFeedbackLayout recommendFeedbackLayout) {
        this.layout = recommendFeedbackLayout;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14542, new Class[0], Void.TYPE).isSupported) {
            try {
                TransitionSet transitionSet = new TransitionSet();
                // Ordering 0 runs the fade and the slide together. Slide(80) uses Gravity.BOTTOM,
                // so the children move toward the bottom edge as they fade.
                transitionSet.setOrdering(0);
                transitionSet.setDuration(300);
                transitionSet.addTransition(new Fade());
                transitionSet.addTransition(new Slide(80));
                // The transition has to begin before the visibility changes below, because it
                // records the current state now and animates toward the state of the next layout
                // pass.
                TransitionManager.beginDelayedTransition(this.layout, transitionSet);
                int childCount = this.layout.container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Any exception is swallowed, which can leave only some
                    // children hidden.
                    this.layout.container.getChildAt(i).setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }
}
