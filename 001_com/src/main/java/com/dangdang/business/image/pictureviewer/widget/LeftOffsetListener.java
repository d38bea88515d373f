package com.dangdang.business.image.pictureviewer.widget;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LeftOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final ZoomImageView view;
    /**
     * This holds state for each instance. If an instance is reused for another run, its first
     * frame is measured against the last value of the previous run.
     */
    int lastOffset;
    private boolean hasLastOffset;

    LeftOffsetListener(ZoomImageView view) {
        this.lastOffset = 0;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 1713, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            int offset = ((Integer)animator.getAnimatedValue()).intValue();
            // The first frame only records the start value; later frames move by the difference.
            if (this.hasLastOffset) {
                // A frame value of 0 is stored like any other value.
                this.view.offsetLeftAndRight(offset - this.lastOffset);
            }

            this.lastOffset = offset;
            this.hasLastOffset = true;
        }
    }
}
