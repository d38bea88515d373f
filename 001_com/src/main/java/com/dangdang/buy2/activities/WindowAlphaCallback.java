package com.dangdang.buy2.activities;

import com.dangdang.utils.FilterPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 弹窗显示时调暗窗口，关闭时恢复
 */
public final class WindowAlphaCallback implements FilterPopup.FilterCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;

    WindowAlphaCallback(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    @Override
    public final void onShow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4672, new Class[0], Void.TYPE).isSupported) {
            // Dims the window to 70% opacity while the filter popup shows.
            activity.setWindowAlpha(0.7F);
        }
    }

    @Override
    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4673, new Class[0], Void.TYPE).isSupported) {
            // Restores full opacity. Every onShow needs a matching onDismiss, or the window stays
            // dimmed.
            activity.setWindowAlpha(1.0F);
        }
    }
}
