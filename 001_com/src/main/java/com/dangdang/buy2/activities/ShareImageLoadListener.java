/*
 * Image loader listener for the share image. When loading completes, it attaches the bitmap to the
 * ShareInfo prepared by ShareRequestCallback and starts a QrCodeSaveTask with the activity and
 * that model.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.share.QrCodeSaveTask;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    public static ChangeQuickRedirect redirect;

    final ShareRequestCallback parent;
    final ShareInfo model;

    ShareImageLoadListener(ShareRequestCallback parent, ShareInfo model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, redirect, false, 5697, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The shareImgUrl check reads the request held by the parent callback. A null url starts
        // no save task and leaves the bitmap unset.
        if (this.parent.response.shareImgUrl != null) {
            this.model.bitmap = loadedImage;
            new QrCodeSaveTask(this.parent.outer.activity, this.model).start();
        }


    }

    /**
     * Start, failure and cancellation are ignored, so a failed image load leaves the share flow
     * with no further step.
     */
    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

}
