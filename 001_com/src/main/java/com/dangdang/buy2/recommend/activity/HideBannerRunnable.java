/*
 * Slides the activity's tip view up over 500 ms and, through BannerAnimatorListener, hides it when
 * the slide ends or is cancelled.
 */
package com.dangdang.buy2.recommend.activity;

import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 隐藏更新提示的任务
 */
public final class HideBannerRunnable implements Runnable {

    final ActivityIndexRecommend activity;

    public static ChangeQuickRedirect changeRedirect;

    HideBannerRunnable(ActivityIndexRecommend activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21977, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Translating by minus the view's top moves its top edge up to the parent's top edge; a
        // view laid out at top 120 px goes from 0 to -120.
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.tipView, "translationY", 0, -activity.tipView.getTop());
        animator.addListener(new BannerAnimatorListener(this)); // 动画结束后隐藏控件
        animator.setDuration(500).start();
    }
}
