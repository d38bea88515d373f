/*
 * Chains a second animation off the observed one. On each repeat it increments the activity's
 * requestPage counter. On the repeat that finds the counter at 1, it also starts the stored
 * animation on centerAnimView.
 */
package com.dangdang.buy2.activities;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessRepeatAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect quickRedirect;
    final Animation animation;
    final GuessUFindActivity activity;

    GuessRepeatAnimationListener(GuessUFindActivity guessUFindActivity, Animation animation) {
        this.activity = guessUFindActivity;
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 3495, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The check comes before the increment, so the counter's value at that repeat decides.
        // Since this listener only counts up, 1 can match only once from here.
        if (this.activity.requestPage == 1) {
            this.activity.centerAnimView.startAnimation(this.animation);
        }
        this.activity.requestPage++;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
