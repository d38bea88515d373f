/*
 * Hides the fragment's to-top view once an animation finishes, after the adapter's default end
 * handling. ShowOnStartListener is its counterpart and shows the view when an animation starts.
 */
package com.dangdang.buy2.agilemydang.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileMYDDFragment fragment;

    HideOnEndListener(AgileMYDDFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 7518, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationEnd(animation);
        // toTopView may be null, in which case nothing happens.
        if (fragment.toTopView != null) {
            fragment.toTopView.setVisibility(View.GONE);
        }
    }
}
