/*
 * Wraps one image URL for autoscroll banners through BannerImageProvider; the public field and the
 * getter hold the same value.
 */
package com.dangdang.buy2.recommend.model;

import com.dangdang.core.ui.autoscrollview.BannerImageProvider;

import java.io.Serializable;

public final class BannerItem implements BannerImageProvider, Serializable {
    public String imgUrl;

    public BannerItem(String url) {
        imgUrl = url;
    }

    @Override
    public final String getBannerImgUrl() {
        return imgUrl;
    }
}
