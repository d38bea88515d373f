/*
 * Listens to the footprint panel's slide-out animation and dismisses the owning dialog fragment
 * only when that animation ends, so the panel finishes leaving the screen before it goes away.
 */
package com.dangdang.buy2.legendfunny.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFootHistoryFragment owner;

    DismissAnimationListener(LegendFootHistoryFragment legendFootHistoryFragment) {
        this.owner = legendFootHistoryFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // A patch that handles this call replaces the dismiss, and the dialog then stays open
        // unless the patch closes it.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 14507, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Start and repeat events are ignored; only the end of the animation matters.
        this.owner.dismiss();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
