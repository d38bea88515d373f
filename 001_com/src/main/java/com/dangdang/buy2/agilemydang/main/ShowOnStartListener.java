/*
 * Makes the fragment's to-top view visible as soon as an animation starts, after the adapter's
 * default start handling. HideOnEndListener is its counterpart and hides the view when an
 * animation ends.
 */
package com.dangdang.buy2.agilemydang.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowOnStartListener extends AnimatorListenerAdapter {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileMYDDFragment fragment;

    ShowOnStartListener(AgileMYDDFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 7517, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationStart(animation);
        // toTopView may be null, in which case the animation runs without changing any view.
        if (fragment.toTopView != null) {
            fragment.toTopView.setVisibility(View.VISIBLE);
        }
    }
}
