/*
 * When the share cover image finishes loading, converts the drawable to a Bitmap and stores it in
 * the main activity's shareImage. The activity is reached through the ShelfDataCallback that
 * started the load, and only the completed event is overridden.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FirstCoverLoadCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;

    final ShelfDataCallback parent;

    FirstCoverLoadCallback(ShelfDataCallback ShelfDataCallback) {
        this.parent = ShelfDataCallback;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 8388, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            parent.activity.shareImage = StringUtils.toBitmap(drawable);
        }
    }
}
