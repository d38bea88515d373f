/*
 * Image-loading listener for the share-book screen's background. On success it shows the bitmap
 * and also keeps it in activity.bitmap; on failure it shows the activity's error layout. Start and
 * cancel events do nothing.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareBookImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ShareBookImageActivity activity;

    ShareBookImageLoadListener(ShareBookImageActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onLoadingCancelled(String str, View view) {
    }

    @Override
    public final void onLoadingFailed(String str, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        if (PatchProxy.proxy(new Object[]{str, view, failReason}, this, changeQuickRedirect, false, 5434, new Class[]{String.class, View.class, com.nostra13.universalimageloader.core.assist.FailReason.class}, Void.TYPE).isSupported) {
            return;
        }
        // A failed load leaves activity.bitmap as it was, so sharing stays blocked if no image has
        // ever loaded.
        this.activity.visibleErrorLayout();
    }

    @Override
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{str, view, bitmap}, this, changeQuickRedirect, false, 5435, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bitmap is stored because ShareBookPermissionListener shares only when
        // activity.bitmap is non-null; until this runs, a granted share does nothing.
        this.activity.bitmap = bitmap;
        this.activity.backgroundImage.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadingStarted(String str, View view) {
    }
}
