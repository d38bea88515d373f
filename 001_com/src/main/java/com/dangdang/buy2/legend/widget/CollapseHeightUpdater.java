/*
 * Animation update listener that makes the tags view's tagsLayout follow an int animator frame by
 * frame, writing each animated value into the layout params as a pixel height.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollapseHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;

    CollapseHeightUpdater(LegendCategoryTagsView legendCategoryTagsView) {
        tagsView = legendCategoryTagsView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // When PatchProxy reports the call as handled by a patch, this frame's resize is skipped.
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 14291, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast needs an Integer-valued animator such as ValueAnimator.ofInt; a float animator
        // would throw ClassCastException here.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = tagsView.tagsLayout.getLayoutParams();
        layoutParams.height = intValue;
        // Reassigning the params requests a new layout; changing the height field alone would not
        // resize the view.
        tagsView.tagsLayout.setLayoutParams(layoutParams);
    }
}
