/*
 * Final step of the red-envelope share flow. When the image loader delivers the share image, the
 * bitmap is attached to the ShareInfo built by GrandIdRequestCallback. A QrCodeSaveTask is then
 * started for the order detail activity, reached through the two outer links. Failure, cancel and
 * start events have empty handlers, so a load that does not complete saves nothing.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.share.QrCodeSaveTask;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageLoadCallback implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GrandIdRequestCallback outer;

    final ShareInfo model;

    ImageLoadCallback(GrandIdRequestCallback outer, ShareInfo model) {
        this.outer = outer;
        this.model = model;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, bitmap}, this, changeQuickRedirect, false, 5543, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }

        // The check reads the URL stored on the original request, not the imageUri argument passed
        // by the loader.
        if (outer.request.shareImgUrl != null) {
            model.bitmap = bitmap;
            new QrCodeSaveTask(outer.outer.activity, model).start();
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
}
