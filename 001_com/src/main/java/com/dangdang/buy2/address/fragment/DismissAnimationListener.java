/*
 * Dismisses the legend search address container when an animation ends; the start and repeat
 * callbacks do nothing.
 */
package com.dangdang.buy2.address.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendSearchAddressContainerFragment fragment;

    DismissAnimationListener(LegendSearchAddressContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if(PatchProxy.proxy(new Object[]{animation}, this, DismissAnimationListener.patchRedirect, false, 7097, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }

        // Any exception from dismiss is printed and swallowed, so it never propagates out of the
        // animation callback.
        try {
            this.fragment.dismiss();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
