/*
 * Hides CommentDetailActivity's toTopLayout when the animation this listener is attached to ends,
 * unless a Robust patch handles the call.
 */
package com.dangdang.buy2.comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A strong reference held for the listener's lifetime. toTopLayout is read again at each
     * animation end and skipped when it is null.
     */
    final CommentDetailActivity activity;

    HideOnAnimationEndListener(CommentDetailActivity $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 10872, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            super.onAnimationEnd(animation);
            if (activity.toTopLayout != null) {
                activity.toTopLayout.setVisibility(View.GONE);
            }
        }
    }
}
