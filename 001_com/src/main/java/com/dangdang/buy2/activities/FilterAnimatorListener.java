/*
 * Makes FilterActivity's transparent background visible as soon as an animation this listener is
 * attached to starts.
 */
package com.dangdang.buy2.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect redirector;
    final FilterActivity activity;

    FilterAnimatorListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // If a Robust patch redirect handles this call, the original body is skipped.
        if (PatchProxy.proxy(new Object[]{animator}, this, redirector, false, 4383, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationStart(animator);
        // A null background is skipped rather than dereferenced.
        if (this.activity.transparentBackground != null) {
            this.activity.transparentBackground.setVisibility(View.VISIBLE);
        }

    }
}
