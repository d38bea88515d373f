/*
 * Permission-prompt dismiss callback for the about screen: when the prompt closes, it starts the
 * activity's updater, unless an installed Robust patch handles the call instead.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.permission.PermissionDismissCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityAboutPermissionListener implements PermissionDismissCallback {
    final ActivityAbout activity;

    ActivityAboutPermissionListener(ActivityAbout activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This runs on every dismissal, because the callback gets no grant result to check.
        this.activity.updater.startUpdate();
    }
}
