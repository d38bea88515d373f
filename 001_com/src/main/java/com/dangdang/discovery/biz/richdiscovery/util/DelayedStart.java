/*
 * Runnable that starts a stored animation on a stored view when it runs, so the start can be put
 * off by posting it to a Handler, as playTransition does with a 50 ms delay.
 */
package com.dangdang.discovery.biz.richdiscovery.util;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 延迟开始动画.
 */

public final class DelayedStart implements Runnable {
    public static ChangeQuickRedirect redirect;
    final View view;
    final Animation animation;

    DelayedStart(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 28144, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.startAnimation(animation);
    }
}
