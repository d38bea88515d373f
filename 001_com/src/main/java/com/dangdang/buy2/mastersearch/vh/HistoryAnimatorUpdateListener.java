/*
 * Feeds each frame of an int ValueAnimator into MasterHistoryVH.setListHeight, so the history list
 * height follows the animation frame by frame.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MasterHistoryVH history;

    HistoryAnimatorUpdateListener(MasterHistoryVH history) {
        this.history = history;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (PatchProxy
            .proxy(new Object[] { animator }, this, changeQuickRedirect, false, 20152, new Class[] { ValueAnimator.class },
                Void.TYPE).isSupported) {
            return;
        }

        // The animator must produce Integer values; any other type makes this cast throw
        // ClassCastException.
        int newHeight = (int) animator.getAnimatedValue();
        history.setListHeight(newHeight);
    }
}
