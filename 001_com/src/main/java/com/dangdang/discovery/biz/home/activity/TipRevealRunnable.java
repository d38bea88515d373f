/*
 * Slides the message count badge to its place on the header and shows it. Offsets are derived from
 * the badge's measured size and myMsgTv's width, then applied by a pair of one-millisecond
 * translation animators played together, which in effect places the badge at once before it is
 * made VISIBLE.
 */
package com.dangdang.discovery.biz.home.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipRevealRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The callback that posted this runnable; the activity is reached through it.
     */
    final HeaderTipCallback outer;

    TipRevealRunnable(HeaderTipCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Integer arithmetic throughout: a badge 40 wide gives myW 20; with myMsgTv 60 wide, |20 -
        // 60| = 40, and a height of 24 subtracts 24 / 6 = 4, so topx is 36.
        int myW = this.outer.activity.messageNumText.getWidth() / 2;
        int refW = this.outer.activity.myMsgTv.getWidth();
        float topx = Math.abs(myW - refW) - (this.outer.activity.messageNumText.getHeight() / 6);
        // The product is taken before division and truncates: height 24 gives -120 / 12 = -10,
        // height 25 gives -125 / 12 = -10, so the badge moves up about five twelfths of its
        // height.
        float topy = (float) ((-this.outer.activity.messageNumText.getHeight()) * 5 / 12);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(this.outer.activity.messageNumText, "translationX", new float[]{topx});
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this.outer.activity.messageNumText, "translationY", new float[]{topy});
        // One millisecond makes the move look immediate while still going through the animator
        // framework.
        translationX.setDuration(1);
        translationY.setDuration(1);
        AnimatorSet set = new AnimatorSet();
        // with() starts both translations together so the badge moves on both axes in one step.
        set.play(translationX).with(translationY);
        set.start();
        // Made VISIBLE after the animator starts, so the badge is not drawn at its old spot first.
        this.outer.activity.messageNumText.setVisibility(0);
    }
}
