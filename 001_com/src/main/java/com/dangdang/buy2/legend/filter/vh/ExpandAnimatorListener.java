/*
 * Drives the owner's recycler view height from a running ValueAnimator, one layout pass per
 * animation frame.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFilterNormalVH owner;

    ExpandAnimatorListener(LegendFilterNormalVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 13985, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Integer values, as ValueAnimator.ofInt does; any other value
        // type fails this cast.
        final Integer value = (Integer) animation.getAnimatedValue();
        final ViewGroup.LayoutParams params = owner.recyclerView.getLayoutParams();
        params.height = value;
        // Reassigning the params requests a new layout, so the changed height takes effect.
        owner.recyclerView.setLayoutParams(params);
    }
}
