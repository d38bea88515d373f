/*
 * Animation update listener built like CollapseHeightUpdater: on each frame it takes the
 * animator's Integer value and sets it as the tagsLayout height in pixels.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;

    ExpandHeightUpdater(LegendCategoryTagsView legendCategoryTagsView) {
        tagsView = legendCategoryTagsView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A patch that handles the call skips this frame's update.
        if (PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 14290, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value must come from an int animator, otherwise the Integer cast throws
        // ClassCastException.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = tagsView.tagsLayout.getLayoutParams();
        layoutParams.height = intValue;
        // Setting the params back is what triggers relayout with the new height.
        tagsView.tagsLayout.setLayoutParams(layoutParams);
    }
}
