/*
 * Once the image loader reports completion, converts the loaded QR image to a Bitmap and stores it
 * in the main activity's shareQrImage. ShelfDataCallback starts this load alongside the cover
 * load, and only onLoadCompleted is overridden.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondCoverLoadCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;

    final ShelfDataCallback parent;

    SecondCoverLoadCallback(ShelfDataCallback ShelfDataCallback) {
        this.parent = ShelfDataCallback;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 8389, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            parent.activity.shareQrImage = StringUtils.toBitmap(drawable);
        }
    }
}
