/*
 * Runs a two-pass layout sequence for the temporary product image, with laidOut telling the passes
 * apart. On the first global layout it records the image's laid-out global position and size. It
 * then resets the image to the origin size and margins the activity holds and requests another
 * layout. On the next pass it builds a 200 ms ViewResizeAnimation from the recorded bounds, hooks
 * FadeAnimationListener to it, attaches it to the image and unregisters itself.
 */
package com.dangdang.business.product.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.buy2.widget.animation.ViewResizeAnimation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private boolean laidOut;
	final MagicProductActivity activity;

	ViewLayoutListener (MagicProductActivity activity) {
		this.activity = activity;
		this.laidOut = false;
	}

	@Override
	public final void onGlobalLayout() {
		// Nothing runs once the image's observer is dead, because calls on a dead ViewTreeObserver
		// throw IllegalStateException.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2068, new Class[0], Void.TYPE).isSupported && this.activity.tempProductImage.getViewTreeObserver().isAlive()) {
			if (!this.laidOut) {
				this.activity.globalLeft = ViewAnimationHelper.getGlobalLeft(this.activity.tempProductImage);
				this.activity.globalTop = ViewAnimationHelper.getGlobalTop(this.activity.tempProductImage);
				this.activity.viewWidth = this.activity.tempProductImage.getWidth();
				this.activity.viewHeight = this.activity.tempProductImage.getHeight();
				// The bounds above are read before these params change, so they hold the laid-out
				// size and position rather than the origin values.
				this.activity.tempProductImage.getLayoutParams().height = this.activity.originHeight;
				this.activity.tempProductImage.getLayoutParams().width = this.activity.originWidth;
				// Move the view to its initial left margin
				View leftView = this.activity.tempProductImage;
				int leftMargin = this.activity.originX;
				// The margin is set inline unless PatchProxy redirects ViewAnimationHelper's
				// static method. The cast needs the parent to use MarginLayoutParams, or it throws
				// ClassCastException.
				if (!PatchProxy.proxy(new Object[]{leftView, leftMargin}, null, ViewAnimationHelper.changeQuickRedirect, true, 27055, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) leftView.getLayoutParams();
					layoutParams.setMargins(leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
					leftView.setLayoutParams(layoutParams);
				}
				// Move the view to its initial top margin
				View topView = this.activity.tempProductImage;
				int topMargin = this.activity.originY;
				if (!PatchProxy.proxy(new Object[]{topView, topMargin}, null, ViewAnimationHelper.changeQuickRedirect, true, 27054, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
					layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
					topView.setLayoutParams(layoutParams);
				}
				this.activity.tempProductImage.requestLayout();
				// Set before returning so that the next onGlobalLayout, which the requested layout
				// triggers, takes the animation branch.
				this.laidOut = true;
				return;
			}
			this.activity.resizeAnimation = new ViewResizeAnimation(this.activity.tempProductImage, this.activity.viewWidth, this.activity.viewHeight, this.activity.globalLeft, this.activity.globalTop);
			this.activity.isTempViewShown = false;
			this.activity.resizeAnimation.setDuration(200);
			this.activity.resizeAnimation.setAnimationListener(new FadeAnimationListener(this));
			this.activity.tempProductImage.setAnimation(this.activity.resizeAnimation);
			// removeOnGlobalLayoutListener exists from API 16. Unregistering keeps later layouts
			// from rebuilding and restarting the animation.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				this.activity.tempProductImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			} else {
				this.activity.tempProductImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		}
	}
}
