/*
 * Second step of the "come" banner animation. When the slide-in started by
 * DDLiveMutualFragment.showMessage ends, this listener starts a 500 ms fade of the fragment's
 * comeText. It then hands off to ComeTextHideListener, which finishes the chain.
 */
package com.dangdang.live.fragment;

import android.view.animation.Animation;

import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * “来了”入场之后的动画监听
 */
public final class ComeTextAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDLiveMutualFragment fragment;

    ComeTextAnimationListener(DDLiveMutualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When a Robust patch reports isSupported, the patched code has already handled the call,
        // so this body is skipped.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 35279, new Class[]{Animation.class}, void.class).isSupported) {
            return;
        }
        // 渐隐动画
        Animation alphaAnimation = ViewAnimationHelper.createFadeAnimation(500, fragment.comeText.getAlpha(), 0.0F);
        alphaAnimation.setAnimationListener(new ComeTextHideListener(this));
        fragment.comeText.startAnimation(alphaAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
