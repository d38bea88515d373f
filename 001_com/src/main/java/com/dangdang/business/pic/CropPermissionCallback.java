/*
 * Acts on the outcome of a permission request for the crop screen: a grant builds the crop page
 * through CropActivity.initCropPage, and a denial finishes the activity.
 */
package com.dangdang.business.pic;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CropPermissionCallback implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CropActivity activity;

    CropPermissionCallback(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CropActivity.initCropPage(this.activity);
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No setResult is called here, so the caller gets RESULT_CANCELED unless the activity set
        // another result earlier.
        this.activity.finish();
    }
}
