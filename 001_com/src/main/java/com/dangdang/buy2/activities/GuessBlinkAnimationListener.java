/*
 * Drives the blink animation on GuessUFindActivity. Each time the observed animation starts, it
 * schedules the stored animation to start on rightAnimView 200 ms later. Each repeat advances the
 * activity's initialPage counter, and a CompressPicTask on picPath is launched on the repeat where
 * that counter reads 5.
 */
package com.dangdang.buy2.activities;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessBlinkAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect quickRedirect;
    final Animation animation;
    final GuessUFindActivity activity;

    GuessBlinkAnimationListener(GuessUFindActivity guessUFindActivity, Animation animation) {
        this.activity = guessUFindActivity;
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 3496, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The restart is posted to rightAnimView's message queue through
        // GuessBlinkRestartRunnable, so it runs on the UI thread after the 200 ms delay.
        this.activity.rightAnimView.postDelayed(new GuessBlinkRestartRunnable(this), 200L);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 3497, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The check comes before the increment, so the task starts on the repeat that finds 5.
        // Because this listener only counts upward, 5 can match only once from here.
        if (this.activity.initialPage == 5) {
            this.activity.new CompressPicTask(this.activity.picPath).execute(new Void[0]);
        }
        this.activity.initialPage++;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
    }
}
