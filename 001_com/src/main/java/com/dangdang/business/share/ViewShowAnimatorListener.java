/*
 * Animator listener that makes targetView visible as soon as the animation starts, so a view
 * hidden beforehand is shown for the whole animation. End and cancel events keep
 * AnimatorListenerAdapter's empty defaults.
 */
package com.dangdang.business.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewShowAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow shareDialog;
    final View targetView;

    ViewShowAnimatorListener(SharePopupWindow shareDialog, View targetView) {
        this.shareDialog = shareDialog;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // A patch that claims this call leaves the view's visibility untouched.
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1456, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            this.targetView.setVisibility(View.VISIBLE);
        }
    }
}
