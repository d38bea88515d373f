package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束监听器
 */
public final class AnimationHideListener implements Animation.AnimationListener {
    /**
     * 补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 外部类实例
     */
    final UserInfoActivity activity;
    /**
     * 动画结束后是否显示
     */
    final boolean visible;
    /**
     * 目标对象
     */
    final View target;

    /**
     * 构造方法
     *
     * @param activity 外部类实例
     * @param show     动画结束后是否显示
     * @param view     目标对象
     */
    AnimationHideListener(final UserInfoActivity activity, final boolean show, final View view) {
        this.activity = activity;
        this.visible = show;
        this.target = view;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // If a patch handles the end event, the overlay keeps its current visibility.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 6815,
                new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The overlay's visibility changes only once the animation ends, so it keeps its prior
        // state while the animation runs.
        activity.photoParentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // target can be a different view from photoParentLayout. Its finished animation is detached
        // here.
        target.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
