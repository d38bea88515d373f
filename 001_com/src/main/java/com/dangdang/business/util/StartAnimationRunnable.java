/*
 * Runnable that starts a stored animation on a stored view when run, so a Handler can start it
 * after a delay.
 */
package com.dangdang.business.util;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 启动动画的Runnable，用于延迟启动动画。
 */
public final class StartAnimationRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    final Animation animation;

    final View view;

    StartAnimationRunnable(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], (Object)this, patchRedirect, false, 2464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs on the Handler's thread. playCollectAnimation posts this 50 ms after the red effect
        // starts, so whiteFocusBtn's effect lags behind it.
        this.view.startAnimation(this.animation);
    }
}
