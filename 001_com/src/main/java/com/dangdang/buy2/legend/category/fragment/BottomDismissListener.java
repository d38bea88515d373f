/*
 * Animation listener that dismisses the bottom category fragment once its animation finishes;
 * start and repeat events are ignored.
 */
package com.dangdang.buy2.legend.category.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BottomDismissListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect redirect;
    final LegendCategoryBottomFragment fragment;

    BottomDismissListener(LegendCategoryBottomFragment legendCategoryBottomFragment) {
        this.fragment = legendCategoryBottomFragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Unless an installed hot patch takes over the call, dismissal happens only at the end, so
        // the whole animation plays before the fragment goes away.
        if (!PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 13778, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            this.fragment.dismiss();
        }
    }
}
