/*
 * Sets the empty layout's top margin so that it sits vertically centred in the part of the screen
 * that is left, once fixed heights and the window's top inset are subtracted.
 */
package com.dangdang.buy2.shop.core.view;

import android.content.res.Resources;
import android.graphics.Rect;

import com.dangdang.utils.DensityUtils;

public final class EmptyLayoutPositioner implements Runnable {
    final ShopHomeViewDelegate delegate;

    EmptyLayoutPositioner(ShopHomeViewDelegate delegate) {
        this.delegate = delegate;
    }

    // 计算空布局的上边距，使其在可见区域内垂直居中
    @Override
    public final void run() {
        // Posted runnables can fire after the host has gone, so it stops unless the fragment is
        // still added or the activity is not finishing.
        if (!this.delegate.isAlive()) {
            return;
        }
        int[] locationArray = new int[2];
        this.delegate.emptyLayout.getLocationOnScreen(locationArray);

        Resources r = this.delegate.context.getResources();
        // Example at 3 px per dp: 1920 px minus 143 dp (429 px) leaves 1491.
        int mUsableScreenHeight = r.getDisplayMetrics().heightPixels - DensityUtils.dip2px(this.delegate.context, 143.0F);
        Rect rect = new Rect();
        // Each constructor sets only one of the two references, so only one of these two blocks
        // subtracts the window's top inset.
        if (this.delegate.fragmentRef != null && this.delegate.fragmentRef.get() != null
                && this.delegate.fragmentRef.get().getActivity() != null) {
            this.delegate.fragmentRef.get().getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            mUsableScreenHeight -= rect.top;
        }

        if (this.delegate.activityRef != null && this.delegate.activityRef.get() != null
                && this.delegate.activityRef.get() != null) {
            this.delegate.activityRef.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            mUsableScreenHeight -= rect.top;
        }
        // Continuing with a 72 px inset, a 600 px layout and 44 dp (132 px): 1419 − 732 = 687, so
        // the margin is 343 after integer division. A layout taller than the space left gives a
        // negative margin.
        mUsableScreenHeight -= this.delegate.emptyLayout.getMeasuredHeight() + DensityUtils.dip2px(delegate.context, 44.0F);
        int verticalOffset = mUsableScreenHeight / 2;

        this.delegate.layoutParams(verticalOffset);
    }
}
