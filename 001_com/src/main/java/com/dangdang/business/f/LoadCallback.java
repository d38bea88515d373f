/*
 * Handles the atmosphere request's response as the first step of the banner load. It checks the
 * response and copies the text colour to the loader as its background colour. It then starts the
 * image download for the URL that suits the channel captured when the request was made.
 */
package com.dangdang.business.f;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PromotionAtmosphereRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述: 活动banner获取大图请求回调
 */
public final class LoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BannerImageLoader loader;
    final PromotionAtmosphereRequest request;
    final String channel;
    final int height;
    final BannerImageLoader.ImageCallback callback;

    LoadCallback(BannerImageLoader bannerImageLoader, PromotionAtmosphereRequest promotionAtmosphereRequest, String channel, int height, BannerImageLoader.ImageCallback callback) {
        this.loader = bannerImageLoader;
        this.request = promotionAtmosphereRequest;
        this.channel = channel;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1338, new Class[0], void.class).isSupported) {
            return;
        }
        // An unsuccessful response, or a loader without a context, stops the chain here, and the
        // ImageCallback is never called.
        if (!request.checkResponse() || loader.context == null) {
            return;
        }
        // An empty or missing text colour falls back to white "#ffffff", so the ImageCallback
        // always receives a colour string.
        if (CommonUtils.isEmptyString(request.textColor)) {
            loader.backgroundColor = "#ffffff";
        } else {
            loader.backgroundColor = request.textColor;
        }
        // The mydd channel reads its own background image field, and every other channel uses
        // backgroundImgUrl; an empty URL ends the load inside downloadImage.
        if (this.channel.equals("mydd")) {
            BannerImageLoader.downloadImage(this.loader, this.request.mydBackgroundImgUrl, this.height, this.callback);
        } else {
            BannerImageLoader.downloadImage(this.loader, this.request.backgroundImgUrl, this.height, this.callback);
        }
    }
}
