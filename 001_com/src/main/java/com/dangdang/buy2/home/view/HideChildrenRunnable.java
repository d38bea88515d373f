/*
 * Hides every child of the feedback layout's container with a 300 ms fade combined with a slide
 * toward the bottom, run as a Runnable. The transition is started before any visibility change so
 * that TransitionManager records the starting scene and animates it.
 */
package com.dangdang.buy2.home.view;

import android.view.Gravity;
import android.view.View;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideChildrenRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final RecommendFeedbackLayout layout;

    HideChildrenRunnable(RecommendFeedbackLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        // When an installed patch handles this call, the patch result replaces the whole body.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11974, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Any exception is swallowed, so a failure partway can leave only earlier children hidden.
        try {
            TransitionSet tr = new TransitionSet();
            tr.setOrdering(TransitionSet.ORDERING_TOGETHER);
            tr.setDuration(300);
            tr.addTransition(new Fade());
            tr.addTransition(new Slide(Gravity.BOTTOM));
            // Must come before the GONE changes; starting it afterward would record the
            // already-hidden state and nothing would animate.
            TransitionManager.beginDelayedTransition(this.layout, tr);
            int count = this.layout.container.getChildCount();
            // Children set to GONE stay in the container, so the count read once above stays
            // valid.
            for (int i = 0; i < count; i++) {
                this.layout.container.getChildAt(i).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            //ignored
        }
    }
}
