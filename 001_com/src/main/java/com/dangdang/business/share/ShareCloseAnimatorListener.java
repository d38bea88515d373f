/*
 * Runs when a MobaShareFragment's closing animation ends. If the fragment has a closeListener,
 * that listener is told and the fragment is not dismissed here; otherwise the fragment dismisses
 * itself.
 */
package com.dangdang.business.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCloseAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect redirect;
    final MobaShareFragment fragment;

    ShareCloseAnimatorListener(MobaShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, redirect, false, 2302, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onAnimationEnd(animator);
        if (this.fragment.closeListener != null) {
            this.fragment.closeListener.onClose();
            // Returning here leaves dismissal to the closeListener.
            return;
        }
        this.fragment.dismiss();
    }
}
