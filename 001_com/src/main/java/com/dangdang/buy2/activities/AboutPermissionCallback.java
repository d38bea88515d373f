/*
 * Resumes the About screen's update work once a permission dialog is dismissed: onDismiss calls
 * start() on the activity's updater field, whatever the dialog's outcome.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.permission.PermissionDismissCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 权限申请的回调
 */
public final class AboutPermissionCallback implements PermissionDismissCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**activity**/
    final ActivityAbout activity;

    AboutPermissionCallback(ActivityAbout about) {
        this.activity = about;
    }

    @Override
    public final void onDismiss() {
        // When PatchProxy reports the call as supported, the method returns at once and the
        // updater is not started.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1827, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            this.activity.updater.start();
        }
    }
}
