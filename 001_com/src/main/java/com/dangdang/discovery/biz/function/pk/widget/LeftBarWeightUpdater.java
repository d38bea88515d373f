/*
 * Animation listener for the left bar of VotePercentView. On each frame it writes the animated
 * float into the shared layout params as the bar's weight and reapplies them, and once the weight
 * reaches 1 it switches to the full-width background.
 */
package com.dangdang.discovery.biz.function.pk.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Left bar weight updater
 */
public final class LeftBarWeightUpdater implements ValueAnimator.AnimatorUpdateListener {

    public static ChangeQuickRedirect patchRedirect;

    final VotePercentView owner;

    final LinearLayout.LayoutParams params;

    LeftBarWeightUpdater(VotePercentView owner, LinearLayout.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 31016, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float weight = (Float) valueAnimator.getAnimatedValue();
        params.weight = weight;
        // An exact 1 arises only when the animation's end value is 1, as with a left rate of 1.
        if (weight == 1f) {
            owner.leftBar.setBackgroundResource(R.drawable.topic_pk_left_percent100_bg);
        }
        owner.leftBar.setLayoutParams(params);
    }
}
