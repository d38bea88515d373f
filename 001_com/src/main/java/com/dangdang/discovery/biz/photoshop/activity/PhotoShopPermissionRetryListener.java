/*
 * Calls the activity's setupCamera when a permission dialog closes, which is the same work as
 * PhotoShopPermissionListener. It runs unless the patch redirect reports the call handled.
 */
package com.dangdang.discovery.biz.photoshop.activity;

import com.dangdang.core.permission.PermissionDismissCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoShopPermissionRetryListener implements PermissionDismissCallback {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoShopActivity activity;

    PhotoShopPermissionRetryListener(PhotoShopActivity photoShopActivity) {
        this.activity = photoShopActivity;
    }

    @Override
    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26910, new Class[0], Void.TYPE).isSupported) {
            this.activity.setupCamera();
        }
    }
}
