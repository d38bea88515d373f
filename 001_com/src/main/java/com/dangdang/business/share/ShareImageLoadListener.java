package com.dangdang.business.share;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.WeChatShareHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageLoadListener implements com.e.a.b.f.a_2 {
    public static ChangeQuickRedirect patchRedirect;
    final ShareResultCallback callback;
    final ShareContent info;

    ShareImageLoadListener(ShareResultCallback callback, ShareContent info) {
        this.callback = callback;
        this.info = info;
    }

    /**
     * Shares through WeChatShareHandler with the loaded bitmap only when shareImgUrl is non-null,
     * then always finishes the activity. The other overrides are empty, so they never finish it.
     */
    @Override
    public final void a(String imageUri, View view, Bitmap loadedImage) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 1420, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback.activity.request.shareImgUrl != null) {
            info.bitmap = loadedImage;
            new WeChatShareHandler(callback.activity, info).share();
        }
        callback.activity.finish();
    }

    @Override
    public final void a(String imageUri, View view) {
    }

    @Override
    public final void a(String imageUri, View view, com.e.a.b.a.b_2 failReason) {
    }

    @Override
    public final void b(String imageUri, View view) {
    }
}
