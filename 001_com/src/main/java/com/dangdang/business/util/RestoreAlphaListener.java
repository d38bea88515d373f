/*
 * Listener that sets a given view's own alpha to 1 as soon as its animation starts; end and repeat
 * do nothing.
 */
package com.dangdang.business.util;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 恢复透明度监听器，用于在动画开始时立即恢复视图的透明度。
 */
public final class RestoreAlphaListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The view to change, which need not be the animating one: playCollectAnimation attaches this
     * listener to focusCountView's set but passes darkFocusBtn.
     */
    final View view;

    RestoreAlphaListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, (Object)this, patchRedirect, false, 2462, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sets the View property, not the animation, so a later alpha animation on this view is
        // multiplied by 1 rather than by a leftover 0.
        this.view.setAlpha(1.0F);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
