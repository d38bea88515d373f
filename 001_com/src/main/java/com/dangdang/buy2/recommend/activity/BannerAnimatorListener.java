/*
 * Hides the update tip view once its slide-out animation stops. The end and cancel callbacks both
 * set the tip view to GONE, so a slide that is interrupted still leaves the banner hidden. The
 * start and repeat callbacks do nothing.
 */
package com.dangdang.buy2.recommend.activity;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * banner动画监听器
 */
public final class BannerAnimatorListener implements Animator.AnimatorListener {

    /**
     * The hide task that started the animation; only its activity's tipView is used.
     */
    final HideBannerRunnable hideBanner;
    public static ChangeQuickRedirect changeRedirect;

    BannerAnimatorListener(HideBannerRunnable hideBanner) {
        this.hideBanner = hideBanner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if(PatchProxy.proxy(new Object[]{animation}, this, changeRedirect, false, 21978, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        hideBanner.activity.tipView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if(PatchProxy.proxy(new Object[]{animation}, this, changeRedirect, false, 21979, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        hideBanner.activity.tipView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

}
