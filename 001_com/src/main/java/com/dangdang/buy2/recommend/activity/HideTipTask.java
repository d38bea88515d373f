/*
 * Slides the update tip up over 500 ms by its own top offset, then leaves TipAnimatorListener to
 * hide it; RecommendLoadCallback posts it and onDestroy removes it.
 */
package com.dangdang.buy2.recommend.activity;

import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideTipTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    HideTipTask(ActivityIndexRecommend activity) {
        this.activity = activity;
    }

    final ActivityIndexRecommend activity;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18639, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Moving by -getTop() brings the tip's top edge to its parent's top, the same point the
        // slide-in starts from.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.activity.tipView, "translationY", 0.0F, (float) (-this.activity.tipView.getTop()));
        animator.addListener(new TipAnimatorListener(this));
        animator.setDuration(500L).start();
    }
}
