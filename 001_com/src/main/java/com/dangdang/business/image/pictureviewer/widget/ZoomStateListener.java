/*
 * Receives each frame of an integer-valued animation for the view. It does nothing when a Robust
 * patch handles the call or when the view's animState is null.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ZoomStateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final ZoomImageView view;

    ZoomStateListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Both conditions share one if, so a patched call skips the animState check as well.
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 1714, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported && this.view.animState != null) {
            ZoomImageView.AnimState animState = this.view.animState;
            int animatedValue = ((Integer)animator.getAnimatedValue()).intValue();
        }

    }
}
