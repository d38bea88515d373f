/*
 * Runnable that vertically centres the fragment's empty layout by setting its top margin. The
 * available height is the screen height minus a fixed 143dp and, when the activity is still
 * referenced, the window's visible top offset. It uses getMeasuredHeight, which is zero until the
 * view has been measured.
 */
package com.dangdang.buy2.shop.fragment;

import android.graphics.Rect;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmptyLayoutPositioner implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopDynamicStateFragment fragment;

    EmptyLayoutPositioner(ShopDynamicStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19571, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (!fragment.isAdded()) {//未添加到Activity上面，立刻返回
            return;
        }
        // 获取emptyLayout在屏幕上的位置
        int[] location = new int[2];
        fragment.emptyLayout.getLocationOnScreen(location);

        int height = fragment.getResources().getDisplayMetrics().heightPixels;
        height -= DimensionUtil.dipToPx(fragment.getContext(), 143f);

        // 减去窗口可见区域的顶部偏移
        Rect frame = new Rect();
        // The activity is held through a reference that may be cleared; if it is, the top offset
        // is not subtracted and the layout sits lower.
        if (fragment.activityRef.get() != null) {
            ((NormalActivity) fragment.activityRef.get()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            height -= frame.top;
        }

        // Example: a 1920px screen, 143dp as 429px at density 3, and frame.top 72 leave 1419px; a
        // 419px layout gets a margin of (1419-419)/2 = 500. Integer division drops odd pixels, and
        // a layout taller than the space yields a negative margin.
        int topMargin = (height - fragment.emptyLayout.getMeasuredHeight()) / 2;

        fragment.setEmptyLayoutMarginTop(topMargin);
    }
}
