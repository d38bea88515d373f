/*
 * Holds a pending view-save request while a permission prompt is open, and is handed to the
 * permission flow as its PermissionCallback. Denial saves nothing and only reports false to the
 * result callback, which may be null.
 */
package com.dangdang.core.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.permission.PermissionCallback;
import com.dangdang.core.permission.PermissionResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Defers saving targetView to a file until permission is answered. All arguments are captured at
 * construction and passed unchanged to CommonUtils.saveViewToFile on grant.
 */
public final class ImageLoadAction implements PermissionCallback {

    public static ChangeQuickRedirect _globalPatchRedirect;
    final View targetView;
    final String url;
    final int width;
    final int height;
    final int maxWidth;
    final int maxHeight;
    final Bitmap.Config config;
    final PermissionResultCallback callback;

    /**
     * Package-private, so instances are made only by code in com.dangdang.core.utils.
     * resultCallback may be null.
     */
    ImageLoadAction(View targetView, String url, int width, int height, int maxWidth, int maxHeight, Bitmap.Config config, PermissionResultCallback resultCallback) {
        this.targetView = targetView;
        this.url = url;
        this.width = width;
        this.height = height;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.config = config;
        this.callback = resultCallback;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, _globalPatchRedirect, false, 25379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result callback is passed along, so reporting the outcome after a grant is left to
        // saveViewToFile.
        CommonUtils.saveViewToFile(this.targetView, this.url, this.width, this.height, this.maxWidth, this.maxHeight, this.config, this.callback);
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.proxy(new Object[0], this, _globalPatchRedirect, false, 25380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a null callback, denial is silent.
        if (this.callback != null) {
            this.callback.onResult(false);
        }
    }
}
