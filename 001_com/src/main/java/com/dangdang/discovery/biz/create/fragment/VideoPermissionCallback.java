/*
 * Bridges a permission result back to the CreateVideoFragment it was built with.
 */
package com.dangdang.discovery.biz.create.fragment;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs onPermissionGranted on the fragment once the permission is granted. A denial does nothing.
 */
public final class VideoPermissionCallback implements PermissionCallback {
    /**
     * Static and shared by all instances; when a patch set here handles a call, PatchProxy reports
     * it as supported and the method body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    final CreateVideoFragment          fragment;

    VideoPermissionCallback(CreateVideoFragment createvideofragment) {
        fragment = createvideofragment;
    }

    public void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fragment.onPermissionGranted();
    }

    public void onDenied() {
    }
}
