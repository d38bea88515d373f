/*
 * Counterpart of HideViewAnimationListener. When the animation ends, the top tab layout is made
 * visible and its animation cleared. Unlike the hide listener, it does not change topTabHidden at
 * the start.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束时显示顶部标签栏
 */
public final class ShowViewAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ChicNowIndexFragment fragment;

    ShowViewAnimationListener(ChicNowIndexFragment fragment1) {
        fragment = fragment1;
    }

    /**
     * @param animation 动画 该方法为空
     */
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * @param animation 动画
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 10465, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped when topTabLayout is not set. Visibility changes only at the end, so the layout
        // is not set visible while the animation runs.
        if (fragment.topTabLayout != null) {
            fragment.topTabLayout.setVisibility(View.VISIBLE);
            fragment.topTabLayout.clearAnimation();
        }
    }

    /**
     * @param animation 动画 该方法为空
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

}
