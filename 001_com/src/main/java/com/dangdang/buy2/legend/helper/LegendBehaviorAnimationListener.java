/*
 * Feeds each animation frame's value into the shape drawable held by a LegendBehavior, so the
 * drawable's interpolation follows a running ValueAnimator; frames that arrive while that drawable
 * is null are dropped.
 */
package com.dangdang.buy2.legend.helper;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LegendBehaviorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect redirectHolder;
    final LegendBehavior behavior;

    LegendBehaviorAnimationListener(LegendBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // Returns early when an installed patch has handled the call, or when the behavior's
        // drawable is not yet set.
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, redirectHolder, false, 17136, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported || null == this.behavior.materialShapeDrawable) {
            return;
        }
        this.behavior.materialShapeDrawable.setInterpolation(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
