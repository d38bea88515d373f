/*
 * Receives the result of PhotoPickerActivity's permission request: a grant calls
 * PhotoPickerActivity.setUpPicker to build the picker UI, and a denial takes no action here.
 */
package com.dangdang.buy2.widget.album;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionResultHandler implements PermissionCallback {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoPickerActivity activity;

    PermissionResultHandler(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // If PatchProxy reports the call supported, setUpPicker is not run.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PhotoPickerActivity.setUpPicker(activity);
    }

    @Override
    public final void onDenied() {
    }
}
