/*
 * Centres the fragment's emptyLayout vertically in the screen height left below a fixed 143dp
 * area, by setting its top margin to half of the leftover space. It reads getMeasuredHeight(), so
 * emptyLayout must already be measured, and it does nothing once the fragment is no longer added.
 */
package com.dangdang.buy2.shop.fragment;

import android.graphics.Rect;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewOffsetRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ShopDynamicStateFragment fragment;

    ViewOffsetRunnable(ShopDynamicStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23273, new Class[0], Void.TYPE).isSupported || !this.fragment.isAdded()) {
            return;
        }
        int[] iArr = new int[2];
        this.fragment.emptyLayout.getLocationOnScreen(iArr);
        // Available height below the fixed header area, minus the status bar when the window is known
        int availableHeight = this.fragment.getResources().getDisplayMetrics().heightPixels - DensityUtils.dp2px(this.fragment.getContext(), 143.0f);
        Rect rect = new Rect();
        if (this.fragment.activityRef.get() != null) {
            this.fragment.activityRef.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            availableHeight -= rect.top;
        }
        // Example: with a 2000px screen, 143dp converting to 429px, a visible frame top of 75px
        // and a 600px layout, remaining is 2000-429-75-600 = 896 and the margin is 448; a layout
        // taller than the space gives a negative margin.
        int remaining = availableHeight - this.fragment.emptyLayout.getMeasuredHeight();
        this.fragment.setEmptyLayoutTopMargin(remaining / 2);
    }
}
