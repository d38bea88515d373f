/*
 * Listens to the bounds animation built by LayoutChangeListener, and reaches the activity only
 * through that listener's activity field. At the start it shows the temporary product image,
 * blocks swiping and fades the loading view in over 200 ms. At the end it runs any queued model
 * task, allows swiping again and hides the background. It then calls fadeView on the temporary
 * views that the activity's flags mark.
 */
package com.dangdang.buy2.magicproduct.main;

import android.os.Build;
import android.view.animation.Animation;

import com.dangdang.buy2.widget.animation.AnimationListenerAdapter;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandAnimationListener extends AnimationListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LayoutChangeListener layoutListener;

    ExpandAnimationListener(LayoutChangeListener layoutChangeListener) {
        this.layoutListener = layoutChangeListener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15994, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            this.layoutListener.activity.tempProductImage.setVisibility(0);
            // Swiping stays off for the length of the expand animation and is turned back on in
            // onAnimationEnd.
            this.layoutListener.activity.swipeEnabled = false;
            // SDK 12 and later use the view's property animator; older versions use an alpha
            // animation from 0.01 to 1, both over 200 ms.
            if (Build.VERSION.SDK_INT >= 12) {
                this.layoutListener.activity.loadingView.animate().alpha(1.0f).setDuration(200);
                return;
            }
            this.layoutListener.activity.loadingView.startAnimation(ViewPositionHelper.createAlphaAnimation(200, 0.01f, 1.0f));
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15995, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // A task the product model queued is held back until the expand animation has
            // finished.
            if (this.layoutListener.activity.productModel.hasPendingTask()) {
                this.layoutListener.activity.productModel.runPendingTask();
            }
            // LayoutChangeListener sets this flag to false before the animation starts; it becomes
            // true only here.
            this.layoutListener.activity.tempViewBottomShown = true;
            this.layoutListener.activity.swipeEnabled = true;
            ViewUtils.hide(this.layoutListener.activity.bgView);
            // The loading view is faded only if the top temporary view has already been marked as
            // shown.
            if (this.layoutListener.activity.tempViewTopShown) {
                this.layoutListener.activity.fadeView(this.layoutListener.activity.loadingView, 1);
            }
            // The temporary image is faded only once the page reports it is ready; otherwise it
            // stays on screen.
            if (this.layoutListener.activity.pageReady) {
                this.layoutListener.activity.fadeView(this.layoutListener.activity.tempProductImage, 0);
            }
        }
    }
}
