/*
 * Runs when the quick-filter popup's animation ends. It cancels both the slide and the fade
 * animators, resets the menu background, hides the menu layout and tells the popup the animation
 * has finished.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickFilterAnimationEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;

    final QuickFilterPopup popup;

    final boolean notifyCallback = false;

    QuickFilterAnimationEndListener(QuickFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 14386, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Either animator may be null, so each cancel call is guarded.
        if (popup.slideAnimator != null) {
            popup.slideAnimator.cancel();
        }
        if (popup.fadeAnimator != null) {
            popup.fadeAnimator.cancel();
        }
        // These three popup calls run in this order, after both animators have been stopped.
        popup.resetMenuBackground();
        popup.hideMenuLayout();
        popup.onAnimationEnd();
        if (notifyCallback && popup.callback != null) {
            popup.callback.callback(popup.position, 0);
        }
    }
}
