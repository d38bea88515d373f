/*
 * Finishes closing a QuickFilterPopup once its reversed backdrop animation ends. It cancels and
 * clears both of the popup's animators, then closes the window through superDismiss, which avoids
 * re-entering the popup's own dismiss.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickFilterDismissListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final QuickFilterPopup popup;
    final boolean notifyResult;

    QuickFilterDismissListener(QuickFilterPopup popup) {
        this.popup = popup;
        this.notifyResult = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 17612, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancel stops either animator if it is still running. Nulling the fields makes a later
        // dismissAnimation call take the plain-close branch.
        if (this.popup.slideAnimator != null) {
            this.popup.slideAnimator.cancel();
            this.popup.slideAnimator = null;
        }
        if (this.popup.overlayAnimator != null) {
            this.popup.overlayAnimator.cancel();
            this.popup.overlayAnimator = null;
        }
        this.popup.superDismiss();
        // Fires only when notifyResult is true and a callback is set. It sends the popup's
        // position and 0, the same pair dismiss sends.
        if (this.notifyResult && this.popup.resultCallback != null) {
            this.popup.resultCallback.callback(this.popup.position, 0);
        }
    }
}
