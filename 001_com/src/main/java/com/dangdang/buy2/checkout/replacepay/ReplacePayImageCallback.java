/*
 * Receives the product image loaded after a pay link has been created and turns it into a WeChat
 * share. The image becomes a bitmap, and the mini-program path, app id, tip text, image URL and H5
 * link are copied from the send request held by the send callback. The share is started through
 * the default share factory, and the activity is flagged to exit only if that factory returned an
 * action.
 */
package com.dangdang.buy2.checkout.replacepay;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.share.DefaultShareFactory;
import com.dangdang.buy2.share.ShareAction;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 代付分享图片
 */
public final class ReplacePayImageCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SendReplacePayCallback sendCallback;

    ReplacePayImageCallback(SendReplacePayCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    @Override
    public final void onLoadCompleted(Drawable bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 8903, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareContent content = new ShareContent();
        content.bitmap = CommonUtils.getDrawableBitmap(bitmap);
        content.wxMiniPath = sendCallback.sendRequest.miniPageUrl;
        content.wxMiniUserName = sendCallback.sendRequest.miniAppId;
        content.title = sendCallback.sendRequest.shareTips;
        content.imageUrl = sendCallback.sendRequest.productImageUrl;
        content.shareUrl = sendCallback.sendRequest.h5Link;
        // The channel is fixed here, so every share built by this callback goes to WeChat.
        content.channel = "wx";

        ShareAction action = DefaultShareFactory.newShare(sendCallback.activity, content);
        // A null action means no share could be built for this content, so nothing is shared and
        // shouldExit keeps its earlier value.
        if (action != null) {
            action.share();
            sendCallback.activity.shouldExit = true;
        }
    }
}
