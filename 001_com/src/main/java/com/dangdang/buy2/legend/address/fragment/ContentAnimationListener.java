/*
 * Starts the address load for the fragment's current cityId once an animation ends; start and
 * repeat events are ignored.
 */
package com.dangdang.buy2.legend.address.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContentAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendAddressFragment fragment;

    ContentAnimationListener(LegendAddressFragment legendAddressFragment) {
        this.fragment = legendAddressFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 13738, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // cityId is read when the animation ends, not when the listener was made, so a value
        // changed during the animation is the one used.
        this.fragment.loadAddresses(this.fragment.cityId);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
