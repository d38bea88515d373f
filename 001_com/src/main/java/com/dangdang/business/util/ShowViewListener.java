/*
 * Listener that makes a view fully opaque at the moment its animation starts, used on fadeView's
 * show path.
 */
package com.dangdang.business.util;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 显示视图监听器，用于在动画开始时立即显示视图。
 */
public final class ShowViewListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The view whose own alpha is reset; in fadeView it is the view being animated.
     */
    final View view;

    ShowViewListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, (Object)this, patchRedirect, false, 2460, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without this, a view left at alpha 0 would draw nothing, because the fade-in's animated
        // alpha is multiplied by the view's own alpha.
        this.view.setAlpha(1.0F);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
