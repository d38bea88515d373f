/*
 * Receives the result of loading the share image for GrandIdResponseCallback, and only a completed
 * load does anything. It attaches the bitmap to the prepared ShareContent and passes it to a new
 * WeChatShareHandler, together with the OrderDetailActivity reached through the two parent links.
 * Started, failed and cancelled loads are ignored, so a failed image load ends the flow without
 * sharing.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.WeChatShareHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    ImageLoadListener(GrandIdResponseCallback parent, ShareContent info) {
        this.parent = parent;
        this.info = info;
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


    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, bitmap}, this, changeQuickRedirect, false, 4412, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The share goes ahead only when the request carried an image url; the bitmap itself is
        // not checked before being attached.
        if (this.parent.request.shareImgUrl != null) {
            this.info.bitmap = bitmap;
            (new WeChatShareHandler(this.parent.parent.activity, this.info)).share();
        }
    }


    public static ChangeQuickRedirect changeQuickRedirect;
    final GrandIdResponseCallback parent;
    final ShareContent info;
}
