/*
 * Makes an item of SharePopupWindow2 visible when its slide-in animation starts. animateItemIn
 * hides the view before scheduling the animation, so the item stays invisible during its start
 * delay and appears only once it is at its starting offset.
 */
package com.dangdang.business.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect redirect;
    final View view;
    final SharePopupWindow2 popup;

    ShowAnimatorListener(SharePopupWindow2 popup, View view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, redirect, false, 2330, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

        this.view.setVisibility(View.VISIBLE);
    }
}
