/*
 * Posted by GuessBlinkAnimationListener; when run, it reaches the activity and the stored
 * animation through its owner and starts that animation on rightAnimView.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessBlinkRestartRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final GuessBlinkAnimationListener owner;

    GuessBlinkRestartRunnable(GuessBlinkAnimationListener guessBlinkAnimationListener) {
        this.owner = guessBlinkAnimationListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.owner.activity.rightAnimView.startAnimation(this.owner.animation);
    }
}
