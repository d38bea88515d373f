/*
 * Waits for an animation on the fragment's account history list to end, then hides both that list
 * and its shadow overlay. Because the hide happens in onAnimationEnd, the list stays on screen
 * until the animation has fully played.
 */
package com.dangdang.verify.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//动画结束后隐藏列表和遮罩
public final class BindWXLoginHideAnimListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindWXLoginFragment fragment;

    BindWXLoginHideAnimListener(BindWXLoginFragment bindWXLoginFragment) {
        this.fragment = bindWXLoginFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 39367, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The finished animation is detached first. Only then are the shadow and the list both set
        // to GONE, so neither is left showing without the other.
        this.fragment.accountHistoryLayout.clearAnimation();
        this.fragment.accountShadow.setVisibility(View.GONE);
        this.fragment.accountHistoryLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
