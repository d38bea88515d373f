/*
 * Image-loading listener that puts a downloaded bitmap into one specific ImageView of the
 * share-book screen, and switches the activity to its error layout if the download fails. Start
 * and cancel events are ignored. Unlike ShareBookImageLoadListener, it does not store the bitmap
 * in activity.bitmap, so the share path that checks that field does not see images loaded here.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageViewLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ShareBookImageActivity activity;
    final ImageView imageView;

    ImageViewLoadListener(ShareBookImageActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onLoadingCancelled(String str, View view) {
    }

    @Override
    public final void onLoadingFailed(String str, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        if (PatchProxy.proxy(new Object[]{str, view, failReason}, this, changeQuickRedirect, false, 5432, new Class[]{String.class, View.class, com.nostra13.universalimageloader.core.assist.FailReason.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.visibleErrorLayout();
    }

    @Override
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{str, view, bitmap}, this, changeQuickRedirect, false, 5433, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bitmap goes to the captured imageView, not to the view parameter that the loader
        // passes in.
        this.imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadingStarted(String str, View view) {
    }
}
