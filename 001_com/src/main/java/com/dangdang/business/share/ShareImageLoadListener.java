/*
 * Receives the result of loading the share image. On success it puts the bitmap into the prepared
 * ShareContent, shares it through WeChatShareHandler, and then finishes the RedEnvelopeActivity
 * reached through the ShareResultCallback. Only completion is acted on; the start, failure and
 * cancel callbacks are empty.
 */
package com.dangdang.business.share;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.WeChatShareHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShareResultCallback callback;
    final ShareContent info;

    ShareImageLoadListener(ShareResultCallback callback, ShareContent info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 1420, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sharing happens only when the request task has a non-null shareImgUrl; when it is null
        // nothing is shared, but the activity is still finished on the next line.
        if (callback.activity.requestTask.shareImgUrl != null) {
            info.bitmap = loadedImage;
            new WeChatShareHandler(callback.activity, info).share();
        }
        callback.activity.finish();
    }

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
