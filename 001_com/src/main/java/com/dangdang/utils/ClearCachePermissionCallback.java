package com.dangdang.utils;

import com.dangdang.core.permission.PermissionCallback;

/**
 * Answer to the storage permission asked for before the cache is cleared: once it is granted the
 * confirm listener of the clear-cache dialog runs; when it is refused nothing is cleared.
 */
public final class ClearCachePermissionCallback implements PermissionCallback {
    final ClearCacheClickListener clickListener;

    ClearCachePermissionCallback(ClearCacheClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onGranted() {
        if (this.clickListener.confirmCallback != null) {
            this.clickListener.confirmCallback.onConfirm();
        }
    }

    @Override
    public final void onDenied() {
    }
}
