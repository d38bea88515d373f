/*
 * Holds its own static quickRedirect and patch identifier, so a patch can change this grant path
 * without touching VideoPermissionCallback.
 */
package com.dangdang.discovery.biz.create.fragment;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Same as VideoPermissionCallback: a grant runs onPermissionGranted on the fragment, and a denial is
 * ignored.
 */
public final class VideoPermissionFallbackCallback implements PermissionCallback {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The fragment stays reachable for as long as this callback is.
     */
    final CreateVideoFragment          fragment;

    VideoPermissionFallbackCallback(CreateVideoFragment createvideofragment) {
        fragment = createvideofragment;
    }

    public void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fragment.onPermissionGranted();
    }

    public void onDenied() {
    }
}
