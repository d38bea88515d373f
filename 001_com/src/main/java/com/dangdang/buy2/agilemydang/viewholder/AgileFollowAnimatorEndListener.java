/*
 * Finishes a follow-tab animation on the view holder: once the animator ends, it passes 0 to the
 * indicator's b and then calls onAnimationFinished, in that order, unless a Robust patch handles
 * the call.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgileFollowAnimatorEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final AgileFollowVH viewHolder;

    AgileFollowAnimatorEndListener(AgileFollowVH agileFollowVH) {
        this.viewHolder = agileFollowVH;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A supported patch result skips the body, so neither step runs.
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 6630, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            this.viewHolder.indicator.b(0);
            this.viewHolder.onAnimationFinished();
        }
    }
}
