/*
 * Runs when the MobaShareFragment's dismiss animation ends, and hands the close either to the
 * fragment's dismiss listener or to the fragment's own dismiss.
 */
package com.dangdang.business.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final MobaShareFragment fragment;

    DismissAnimatorListener(MobaShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 1378, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationEnd(animation);
        // A set dismissListener takes the place of dismiss() entirely; only when it is null does
        // the fragment dismiss itself.
        if (fragment.dismissListener != null) {
            fragment.dismissListener.onDismiss();
        } else {
            fragment.dismiss();
        }
    }
}
