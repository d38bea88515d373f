/*
 * Keeps the navigation toggle in step with the popup: when the popup is dismissed by any means
 * while navigationExpanded is set, toggleNavigation is called so the expanded state is cleared as
 * well.
 */
package com.dangdang.discovery.biz.home.activity;

import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect patchRedirect;
  final NewDiscoveryActivity activity;

    PopupDismissListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag check stops a second toggle when the dismissal itself came from collapsing the
        // navigation.
        if (this.activity.navigationExpanded) {
            this.activity.toggleNavigation();
        }
    }
}
