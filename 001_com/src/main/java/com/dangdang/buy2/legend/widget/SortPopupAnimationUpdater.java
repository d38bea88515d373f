/*
 * Animates the sort popup's list. On each frame it writes the animator's current value into the
 * top margin of one shared params object and reapplies that object to the popup's RecyclerView.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点击排序，动画
 */
public final class SortPopupAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;

    final LegendNormalSortPopupWindow popupWindow;

    final LinearLayout.LayoutParams params;


    SortPopupAnimationUpdater(LegendNormalSortPopupWindow popupWindow, LinearLayout.LayoutParams params) {
        this.popupWindow = popupWindow;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 14311, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Float values. The cast to int truncates, so 35.9 gives a top
        // margin of 35 px.
        float value = (float) animation.getAnimatedValue();
        params.topMargin = (int) value;
        popupWindow.recyclerView.setLayoutParams(params);
    }

}
