/*
 * Moves the view vertically along an integer animator by applying only the change since the
 * previous frame. The view ends shifted by the last value minus the first, not by the last value
 * itself.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final ZoomImageView view;
    int lastOffset = 0;
    private boolean hasLastOffset = false;

    TopOffsetListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 1712, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            int offset = (Integer) animator.getAnimatedValue();
            // The first frame only records the start value; later frames move by the difference.
            if (this.hasLastOffset) {
                // Example: frames 0, 30 and 50 move the view by 30 and then 20, which is 50 pixels
                // in all. The starting value of 0 never moves it.
                this.view.offsetTopAndBottom(offset - this.lastOffset);
            }

            this.lastOffset = offset;
            this.hasLastOffset = true;
        }
    }
}
