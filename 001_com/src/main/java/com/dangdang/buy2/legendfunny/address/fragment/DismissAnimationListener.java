/*
 * Closes LegendAddressFragment when its slide-out animation ends, so the dialog stays on screen
 * until the content has moved away. animateContent(false) attaches this listener.
 */
package com.dangdang.buy2.legendfunny.address.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect quickRedirect;

    final LegendAddressFragment fragment;

    DismissAnimationListener(LegendAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 14453, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dismissing only here, not in the click handler, lets the exit animation play out fully.
        fragment.dismiss();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
