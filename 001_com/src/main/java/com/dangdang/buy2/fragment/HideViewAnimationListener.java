/*
 * Follows the hide animation of a ChicNowIndexFragment's top tab layout. At the start it marks the
 * tab as hidden; at the end it sets the layout to GONE and clears the animation.
 * ShowViewAnimationListener does the reverse.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束时隐藏顶部标签栏
 */
public final class HideViewAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ChicNowIndexFragment fragment;

    HideViewAnimationListener(ChicNowIndexFragment fragment1) {
        fragment = fragment1;
    }

    /**
     * @param animation 动画
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 10466, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set at the start rather than the end, so the flag already reads hidden while the
        // animation is still running.
        fragment.topTabHidden = true;
    }

    /**
     * @param animation 动画
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 10467, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped when topTabLayout is not set. clearAnimation after GONE detaches the finished
        // animation from the view.
        if (fragment.topTabLayout != null) {
            fragment.topTabLayout.setVisibility(View.GONE);
            fragment.topTabLayout.clearAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

}
