/*
 * Animator update callback that collapses the tags area of a LegendCategoryTagsView by writing
 * each frame's animated value into the tags layout height. The PatchProxy check lets a patch take
 * over the call.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryCollapseListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;

    CategoryCollapseListener(LegendCategoryTagsView tagsView) {
        this.tagsView = tagsView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 14733,
                new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Needs an int animator: the cast unboxes an Integer, so a float value would throw
        // ClassCastException.
        int v = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = this.tagsView.tagsLayout.getLayoutParams();
        params.height = v;
        this.tagsView.tagsLayout.setLayoutParams(params);
    }
}
