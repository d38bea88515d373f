/*
 * Gives ToastAnimator implementations a default duration and fade animations, and leaves
 * createView to subclasses. getDuration reports 2000, the enter animation fades alpha from 0.1 to
 * 1, and the exit animation fades from 1 to 0.1. Both animation methods first ask PatchProxy and
 * return its result when it reports the call as handled.
 */
package com.dangdang.core.anydoor.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BaseAnimationProvider implements ToastAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public long getDuration() {
        return 2000L;
    }

    @Override
    public Animation createEnterAnimation(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23276, new Class[]{View.class}, Animation.class);
        if (proxy.isSupported) {
            return (Animation) proxy.result;
        }
        return new AlphaAnimation(0.1f, 1f);
    }

    @Override
    public final Animation createExitAnimation(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23277, new Class[]{View.class}, Animation.class);
        if (proxy.isSupported) {
            return (Animation) proxy.result;
        }
        return new AlphaAnimation(1f, 0.1f);
    }
}
