/*
 * Starts the first address request after LegendAddressFragment's slide-in animation ends, so the
 * network load begins once the content is on screen. animateContent(true) attaches this listener.
 */
package com.dangdang.buy2.legendfunny.address.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect quickRedirect;

    final LegendAddressFragment fragment;

    ShowAnimationListener(LegendAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 14452, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // cityId is empty when the arguments held no CITY_ID, and that empty value is sent as the
        // code.
        fragment.loadAddresses(fragment.cityId);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
