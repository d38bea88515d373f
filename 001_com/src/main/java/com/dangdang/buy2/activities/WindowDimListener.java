/*
 * Dim callback for popup windows. dimWindow lowers the activity window to 0.7 alpha and
 * restoreWindow returns it to 1.0, both through the activity's setWindowAlpha.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.PopupWindowUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WindowDimListener
        implements PopupWindowUtils.DimCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    WindowDimListener(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    public final void dimWindow()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 0.7 leaves the window 70% opaque behind the popup.
        activity.setWindowAlpha(0.7F);
    }

    @Override
    public final void restoreWindow()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 1.0 is fully opaque; restoreWindow sets it whether or not dimWindow ran first.
        activity.setWindowAlpha(1.0F);
    }
}
