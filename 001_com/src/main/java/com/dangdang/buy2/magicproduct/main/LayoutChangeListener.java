/*
 * A two-pass global layout listener that sets up the temporary product image's expand animation.
 * The first layout records the image's current global position and size in the activity's fields.
 * It then moves and resizes the image to origX, origY, origWidth and origHeight and asks for
 * another layout. The next layout builds a 200 ms ViewBoundsAnimation from the recorded values,
 * attaches ExpandAnimationListener and sets the animation on the image. The listener then removes
 * itself, so it runs no further passes.
 */
package com.dangdang.buy2.magicproduct.main;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.dangdang.buy2.widget.transition.ViewBoundsAnimation;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;
    /**
     * False until the first pass has recorded the bounds and moved the image; it selects which
     * pass runs.
     */
    private boolean layoutApplied;

    LayoutChangeListener(MagicProductActivity magicProductActivity) {
        this.activity = magicProductActivity;
        this.layoutApplied = false;
    }

    @Override
    public final void onGlobalLayout() {
        // Nothing is done once the image's tree observer is no longer alive.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15993, new Class[0], Void.TYPE).isSupported && this.activity.tempProductImage.getViewTreeObserver().isAlive()) {
            if (!this.layoutApplied) {
                this.activity.startScaleX = ViewPositionHelper.getGlobalX(this.activity.tempProductImage);
                this.activity.startScaleY = ViewPositionHelper.getGlobalY(this.activity.tempProductImage);
                this.activity.tempWidth = this.activity.tempProductImage.getWidth();
                this.activity.tempHeight = this.activity.tempProductImage.getHeight();
                // The size and position change before requestLayout, so the second pass sees the
                // image at the orig bounds.
                this.activity.tempProductImage.getLayoutParams().height = this.activity.origHeight;
                this.activity.tempProductImage.getLayoutParams().width = this.activity.origWidth;
                ViewPositionHelper.setViewLeftPositionSafe(this.activity.tempProductImage, this.activity.origX);
                ViewPositionHelper.setViewTopPositionSafe(this.activity.tempProductImage, this.activity.origY);
                this.activity.tempProductImage.requestLayout();
                this.layoutApplied = true;
                return;
            }
            // The animation takes the width, height and global x and y measured in the first pass,
            // before the image was moved.
            this.activity.loadingHolder = new ViewBoundsAnimation(this.activity.tempProductImage, this.activity.tempWidth, this.activity.tempHeight, this.activity.startScaleX, this.activity.startScaleY);
            // Reset here so that ExpandAnimationListener can mark the bottom view as shown when
            // the animation ends.
            this.activity.tempViewBottomShown = false;
            this.activity.loadingHolder.setDuration(200);
            this.activity.loadingHolder.setAnimationListener(new ExpandAnimationListener(this));
            this.activity.tempProductImage.setAnimation(this.activity.loadingHolder);
            // API 16 added removeOnGlobalLayoutListener; older versions use the deprecated
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= 16) {
                this.activity.tempProductImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            this.activity.tempProductImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
