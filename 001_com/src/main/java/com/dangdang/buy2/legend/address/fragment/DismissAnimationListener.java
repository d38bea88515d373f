/*
 * Closes a LegendAddressFragment once an animation finishes. Attached as an Animation listener, it
 * ignores start and repeat events. On end it calls dismiss() on the fragment given to its
 * constructor, unless a Robust patch redirect handles the call first.
 */
package com.dangdang.buy2.legend.address.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissAnimationListener implements Animation.AnimationListener {

    /**
     * static ChangeQuickRedirect
     **/
    public static ChangeQuickRedirect patchRedirect;
    final LegendAddressFragment fragment;

    DismissAnimationListener(LegendAddressFragment legendAddressFragment) {
        this.fragment = legendAddressFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 13739, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.dismiss();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
