package com.dangdang.business.share;

import com.dangdang.core.permission.PermissionCallback;

/**
 * Goes on with the panel's share once storage permission is granted; a denial shares nothing.
 */
public final class StoragePermissionCallback implements PermissionCallback {
    final MobaShareFragment fragment;

    StoragePermissionCallback(MobaShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        this.fragment.dispatchShare();
    }

    @Override
    public final void onDenied() {
    }
}
