/*
 * Runs when the popup's dismiss animation finishes. It cancels the slide and fade animators when
 * they are set, then passes the popup to three static helpers of QuickSortPopupWindow. Only after
 * those steps does it call the popup's dismissListener, and only when notifyListener was set at
 * construction.
 */
package com.dangdang.buy2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Cleans up the popup window when its animation ends
 */
public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    final QuickSortPopupWindow window;
    final boolean notifyListener;

    DismissAnimatorListener(QuickSortPopupWindow qspw,
        boolean notifyListener) {
        super();
        window = qspw;
        this.notifyListener = notifyListener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 21817, new Class[]{Animator.class}, void.class).isSupported) {
            return;
        }
        if (window.slideAnimator != null) {
            window.slideAnimator.cancel();
        }
        if (window.fadeAnimator != null) {
            window.fadeAnimator.cancel();
        }
        QuickSortPopupWindow.access$11200(window);
        QuickSortPopupWindow.access$11700(window);
        QuickSortPopupWindow.access$12000(window);
        // Both the constructor flag and a non-null listener are needed; with notifyListener false
        // the popup is closed without telling its listener.
        if (notifyListener && window.dismissListener != null) {
            window.dismissListener.onDismiss();
        }
    }
}
