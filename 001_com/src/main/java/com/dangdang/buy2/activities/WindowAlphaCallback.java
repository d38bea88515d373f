/*
 * Dims the activity window while a popup is shown and restores it when the popup closes, by
 * passing an alpha value to the activity's postWindowAlpha.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.popup.FilterCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 弹窗显示时调暗窗口，关闭时恢复
 */
public final class WindowAlphaCallback implements FilterCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;

    WindowAlphaCallback(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    @Override
    public final void onShow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4672, new Class[0], Void.TYPE).isSupported) {
            // An alpha of 0.7 leaves the window at 70 percent opacity behind the popup.
            activity.postWindowAlpha(0.7F);
        }
    }

    @Override
    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4673, new Class[0], Void.TYPE).isSupported) {
            // An alpha of 1.0 restores full opacity; without this call the window would stay
            // dimmed after the popup closes.
            activity.postWindowAlpha(1.0F);
        }
    }
}
