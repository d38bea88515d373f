/*
 * Waits for one animation on the cat rotation captcha view to finish, then redraws every cell on
 * that view and starts a follow-up animator set, so the cells are refreshed before the next
 * animation begins.
 */
package com.dangdang.verify.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 小猫旋转验证码动画完成监听器
 */
public final class CatAnimationEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    /** 小猫旋转验证码view **/
    final CatRotateImgCodeView catView;
    /** 动画组合 **/
    final AnimatorSet animatorSet;

    /**
     * 构造函数
     * @param catView 小猫旋转验证码view
     * @param animatorSet 动画结束后启动的动画组合
     */
    CatAnimationEndListener(CatRotateImgCodeView catView, AnimatorSet animatorSet) {
        this.catView = catView;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // When the hot-patch proxy reports that it handled the call, the whole body is skipped, so
        // neither the cell refresh nor the follow-up animation runs.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 39429, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationEnd(animation);
        catView.refreshAllCells();
        animatorSet.start();
    }

}
