/*
 * Resolves the permission request for saving the share image: a grant goes on to prepareShareImage
 * on the activity, and a denial finishes the activity, so the page does not stay open without the
 * permission.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 保存大图的权限申请
 */
public final class SharePermissionCallback implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**activity**/
    final ShareActivity activity;

    SharePermissionCallback(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5404, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The image is prepared only after the grant, never before.
            this.activity.prepareShareImage();
        }
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5405, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            this.activity.finish();
        }
    }
}
