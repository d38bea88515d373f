/*
 * Applies each Float frame value from the animator as both the X and Y scale of the view, so it
 * grows or shrinks evenly about its pivot.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final ZoomImageView view;

    ScaleAnimatorListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 1715, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            // The animator must produce Float values, or this cast throws.
            float scale = ((Float)animator.getAnimatedValue()).floatValue();
            this.view.setScaleX(scale);
            this.view.setScaleY(scale);
        }
    }
}
