/*
 * Acts on the camera permission result: a grant starts the capture intent built by the fragment's
 * cameraHelper with request code 1, and a denial does nothing.
 */
package com.dangdang.buy2.widget.album.fragment;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public final class CameraPermissionCallback implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CameraClickListener cameraClick;

    CameraPermissionCallback(CameraClickListener cameraClickListener) {
        this.cameraClick = cameraClickListener;
    }

    @Override
    public final void onPermissionGranted() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26317, new Class[0], Void.TYPE).isSupported) {
            try {
                // createCaptureIntent can throw IOException, and then the stack trace is only
                // printed and no activity starts. The capture result comes back to the fragment
                // under request code 1.
                this.cameraClick.fragment.startActivityForResult(this.cameraClick.fragment.cameraHelper.createCaptureIntent(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPermissionDenied() {
    }
}
