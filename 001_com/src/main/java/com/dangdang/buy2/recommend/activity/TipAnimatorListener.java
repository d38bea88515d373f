/*
 * Listens to the hide animation started by HideTipTask and sets the tip to GONE when that
 * animation ends or is cancelled; start and repeat need no action.
 */
package com.dangdang.buy2.recommend.activity;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipAnimatorListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect patchRedirect;

    TipAnimatorListener(HideTipTask task) {
        this.task = task;
    }

    final HideTipTask task;

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 18640, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            // GONE takes the tip out of layout; RecommendLoadCallback sets it VISIBLE again before
            // the next slide-in.
            this.task.activity.tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 18641, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // A cancelled animation still hides the tip, so it is not left part-way up.
        this.task.activity.tipView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
