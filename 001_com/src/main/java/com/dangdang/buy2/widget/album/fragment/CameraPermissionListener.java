/*
 * Permission callback that, once camera access is granted, asks the owning fragment's capture
 * helper for a camera intent. It launches that intent with request code 1, the code
 * PhotoPickerFragment.onActivityResult checks for. It reaches the fragment through the camera
 * click listener that created it.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.content.Intent;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

/**
 * 相机权限请求
 *
 */
public final class CameraPermissionListener implements PermissionCallback {
    public static ChangeQuickRedirect changeRedirect;
    final CameraClickListener owner;

    CameraPermissionListener(CameraClickListener cameraClickListener) {
        this.owner = cameraClickListener;
    }

    /**
     * Denial is ignored, with no message and no fallback.
     */
    @Override
    public final void onDenied() {

    }

    @Override
    public final void onGranted() {
        // When a Robust patch handles this method, its body below is skipped.
        if (PatchProxy.proxy(new Object[0],
                this,
                changeRedirect,
                false,
                22315,
                new Class[0],
                Void.TYPE)
                .isSupported) {
            return;
        } else {
            Intent intent;
            // createCaptureIntent may throw IOException; then the trace is printed and no camera
            // is started.
            try {
                intent = owner.fragment.photoCaptureHelper.createCaptureIntent();
                owner.fragment.startActivityForResult(intent, 1);
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
