/*
 * Storage-permission result handler for saving the share image: a grant calls the activity's
 * saveImage, and a denial shows a toast reading "save failed" and saves nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaveImagePermissionListener implements PermissionCallback {
    final ShareActivity shareActivity;

    SaveImagePermissionListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onGranted() {
        // When a Robust patch for this method is installed, PatchProxy runs it and isSupported
        // makes the original body return early.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.shareActivity.saveImage();
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(this.shareActivity.mContext).showText("保存失败");
    }
}
