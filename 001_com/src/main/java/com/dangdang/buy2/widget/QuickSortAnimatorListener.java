/*
 * Completes the dismissal of the quick sort popup once an animation ends. It stops the window's
 * menu and mask animators, finishes the dismiss, and notifies the window's dismiss callback if the
 * listener was built with dismissAfter set.
 */
package com.dangdang.buy2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickSortAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;

    final boolean dismissAfter;
    final QuickSortPopupWindow window;

    QuickSortAnimatorListener(QuickSortPopupWindow window, boolean dismissAfter) {
        this.window = window;
        this.dismissAfter = dismissAfter;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 25788, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Either animator may be null, so each is checked before cancel.
        if (window.menuAnimator != null) {
            window.menuAnimator.cancel();
        }
        if (window.maskAnimator != null) {
            window.maskAnimator.cancel();
        }
        window.finishDismiss();
        // The callback runs after finishDismiss, and only when dismissAfter is true and a callback
        // is registered.
        if (dismissAfter && window.dismissCallback != null) {
            window.dismissCallback.onDismissed();
        }
    }

}
