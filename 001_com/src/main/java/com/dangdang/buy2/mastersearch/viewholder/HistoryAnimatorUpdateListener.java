/*
 * Drives the history list height from a ValueAnimator: on every animation frame the current
 * animated value goes to setListHeight on the holder, so the list height changes in step with the
 * animator.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MasterHistoryVH historyVH;

    HistoryAnimatorUpdateListener(MasterHistoryVH masterHistoryVH) {
        this.historyVH = masterHistoryVH;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 16939, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast needs an animator built with int values, such as ValueAnimator.ofInt; float
        // values would throw ClassCastException here.
        int animatedValue = (Integer) valueAnimator.getAnimatedValue();
        this.historyVH.setListHeight(animatedValue);
    }

}
