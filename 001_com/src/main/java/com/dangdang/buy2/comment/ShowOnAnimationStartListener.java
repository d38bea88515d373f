/*
 * Makes CommentDetailActivity's toTopLayout visible as soon as the animation this listener is
 * attached to starts, unless a Robust patch handles the call.
 */
package com.dangdang.buy2.comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowOnAnimationStartListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A strong reference held for the listener's lifetime. toTopLayout is read again at each
     * animation start and skipped when it is null.
     */
    final CommentDetailActivity activity;

    ShowOnAnimationStartListener(CommentDetailActivity $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 10871, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            super.onAnimationStart(animation);
            if (activity.toTopLayout != null) {
                activity.toTopLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
