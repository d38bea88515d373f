/*
 * Animation callback that asks HomeHornVH to report the horn currently shown each time an
 * animation ends. Start and repeat events do nothing.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HornAnimationListener implements Animation.AnimationListener {

    final HomeHornVH holder;

    HornAnimationListener(HomeHornVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // A supported Robust patch takes over the end handling, and the report is skipped.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 14757, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.reportCurrentHorn();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
