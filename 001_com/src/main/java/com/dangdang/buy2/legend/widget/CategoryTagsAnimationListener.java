/*
 * Drives the height of the tags layout from a running ValueAnimator, one frame at a time.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryTagsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;

    CategoryTagsAnimationListener(LegendCategoryTagsView tagsView) {
        this.tagsView = tagsView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 17508, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Integer values, for example from ValueAnimator.ofInt. A float
        // animator would fail this cast.
        int animatedValue = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = this.tagsView.tagsLayout.getLayoutParams();
        layoutParams.height = animatedValue;
        // Re-setting the params, not just mutating them, makes the view lay out again at the new
        // height.
        this.tagsView.tagsLayout.setLayoutParams(layoutParams);
    }
}
