/*
 * Finishes the animated close of CollectFilterPopupWindow once the reversed mask animation ends.
 * It stops and clears both animators, closes the window, then reports the selection with the flag
 * saved when the dismiss began.
 */
package com.dangdang.buy2.collect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画隐藏监听
 *
 */

public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final CollectFilterPopupWindow popup;
    final boolean notifySelection;

    DismissAnimatorListener(CollectFilterPopupWindow popup, boolean notifySelection) {
        this.popup = popup;
        this.notifySelection = notifySelection;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 10742, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

        if (popup.heightAnimator != null)
            popup.heightAnimator.cancel();
        if (popup.maskAnimator != null)
            popup.maskAnimator.cancel();
        // Clearing both fields makes a later animateDismiss take its immediate-close branch
        // instead of reversing finished animators.
        popup.heightAnimator = null;
        popup.maskAnimator = null;
        popup.dismissSuper();
        // The listener is told only after the window has closed.
        if (popup.selectListener != null)
            popup.selectListener.onFilterSelected(popup.selectedItem, notifySelection);
    }
}
