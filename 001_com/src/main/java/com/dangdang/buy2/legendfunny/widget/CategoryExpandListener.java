/*
 * Animator update callback for expanding the tags area of a LegendCategoryTagsView. Each frame it
 * sets the tags layout height to the animated value and reassigns the params, so a new layout pass
 * is requested.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryExpandListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;

    CategoryExpandListener(LegendCategoryTagsView view) {
        this.tagsView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 14732,
                new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        Object value = animation.getAnimatedValue();
        // The value must be an Integer from an int animator, otherwise this cast throws
        // ClassCastException.
        int v = (int) value;
        ViewGroup.LayoutParams params = this.tagsView.tagsLayout.getLayoutParams();
        params.height = v;
        this.tagsView.tagsLayout.setLayoutParams(params);
    }
}
