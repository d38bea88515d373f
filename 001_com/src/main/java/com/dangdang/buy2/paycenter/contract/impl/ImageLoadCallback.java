/*
 * Receives the result of loading the share image that WechatPayCallback asks for. Only a completed
 * load does anything: it puts the bitmap into the prepared share content and has a
 * WeChatShareHandler, built on the presenter's context, share it. Start, failure and cancel are
 * ignored, so a failed load shares nothing.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.WeChatShareHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageLoadCallback implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final WechatPayCallback parent;
    final ShareContent item;

    ImageLoadCallback(WechatPayCallback parent, ShareContent item) {
        this.parent = parent;
        this.item = item;
    }


    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, redirectTarget, false, 17317, new
                Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loaded image is used only when the share reply carried an image address.
        if (parent.request.shareImgUrl != null) {
            item.bitmap = loadedImage;
            // The presenter's context is cast to Activity, so the presenter must have been built
            // with an Activity.
            WeChatShareHandler weChatShareHandler = new WeChatShareHandler((Activity) parent.presenter.context, item);
            weChatShareHandler.share();
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    public static ChangeQuickRedirect redirectTarget;
}
