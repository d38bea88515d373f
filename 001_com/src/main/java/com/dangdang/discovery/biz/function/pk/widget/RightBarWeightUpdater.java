/*
 * Mirror of the left-bar listener, for the right bar of VotePercentView. On each animation frame
 * the float becomes the weight in the shared layout params, which are reapplied to relayout the
 * bar, and at exactly 1 the fully rounded background is used.
 */
package com.dangdang.discovery.biz.function.pk.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Right bar weight updater.
 */
public final class RightBarWeightUpdater implements ValueAnimator.AnimatorUpdateListener {

    public static ChangeQuickRedirect patchRedirect;

    final VotePercentView owner;

    final LinearLayout.LayoutParams params;

    RightBarWeightUpdater(VotePercentView owner, LinearLayout.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 31017, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float weight = (Float) valueAnimator.getAnimatedValue();
        params.weight = weight;
        // Reached when the right target is 1: a left rate of 0 gives max(1 - 0, text floor), which
        // is 1 unless the label needs more.
        if (weight == 1f) {
            //全满
            owner.rightBar.setBackgroundResource(R.drawable.topic_pk_right_percent100_bg);
        }
        owner.rightBar.setLayoutParams(params);
    }
}
