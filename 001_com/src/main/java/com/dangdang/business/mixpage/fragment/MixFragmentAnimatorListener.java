/*
 * Hides the owning fragment's animatedView once an animation ends, reading that field from the
 * DDMixFragemt given at construction; when animatedView is null, nothing is hidden.
 */
package com.dangdang.business.mixpage.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束后隐藏视图的监听器
 */
public final class MixFragmentAnimatorListener extends AnimatorListenerAdapter {
    /** 补丁 */
    public static ChangeQuickRedirect patchRedirect;
    /** 所属 fragment */
    final DDMixFragemt fragment;

    MixFragmentAnimatorListener(DDMixFragemt fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animator animator) {
        // When PatchProxy reports the call as supported for patchRedirect, the redirected code
        // handles it and nothing below runs, so the view stays visible.
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 1769, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationEnd(animator);
        // 动画结束后直接隐藏
        if (fragment.animatedView != null) {
            fragment.animatedView.setVisibility(View.GONE);
        }
    }
}
