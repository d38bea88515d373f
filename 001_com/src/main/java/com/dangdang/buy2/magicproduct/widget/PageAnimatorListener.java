/*
 * Raises the ViewPageLastView suppressUpdates flag while an animator runs and lowers it when the
 * animator ends or is cancelled, giving the view a flag it can check during the animation.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageAnimatorListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ViewPageLastView pageView;

    PageAnimatorListener(ViewPageLastView viewPageLastView) {
        this.pageView = viewPageLastView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 19980, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancel clears the flag as well; Animator follows a cancel with onAnimationEnd, so
        // clearing it twice does no harm.
        this.pageView.suppressUpdates = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 19979, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        this.pageView.suppressUpdates = false;
    }

    /**
     * Repeats leave the flag raised, since the animation is still running.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 19978, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is set at start, so it covers the whole run, including any repeats.
        this.pageView.suppressUpdates = true;
    }
}
