/*
 * Keeps an animation looping with a pause between runs. When a run ends, it queues message 0 on
 * the activity's handler, and SharkItOffHandler handles message 0 by starting rockAnimation again
 * while the page is resumed.
 */
package com.dangdang.buy2.activities;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkAnimationListener implements Animation.AnimationListener {
    SharkAnimationListener(ActivitySharkItOff sharkItOff) {
        this.sharkItOff = sharkItOff;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 3216, new Class[]{Animation.class}, Void.TYPE).isSupported)
            return;

        // There is a 2.5 s pause between runs, and nothing is scheduled once the page is no longer resumed.
        if (this.sharkItOff.resumed && this.sharkItOff.handler != null) {
            this.sharkItOff.handler.sendEmptyMessageDelayed(0, 2500L);
        }

    }

    /**
     * Repeat and start events need no action; only the end of a run schedules the next one.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    final ActivitySharkItOff sharkItOff;
    public static ChangeQuickRedirect patchRedirect;
}
