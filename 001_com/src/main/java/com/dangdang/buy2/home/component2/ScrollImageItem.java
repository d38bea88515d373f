/*
 * Banner image for a horizontal scroller. It parses the image URL, link URL and image color from
 * JSON and exposes the image URL through BannerBean, so banner code can read it. The color stays a
 * raw string.
 */
package com.dangdang.buy2.home.component2;

import com.dangdang.core.ui.autoscrollview.BannerBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 首页横向滚动图片item
 */
public class ScrollImageItem extends HomeComponent implements BannerBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public String imageColor;
    public String linkUrl;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 11855, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.imageUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
        this.imageColor = json.optString("img_color");
    }

    @Override
    public final String getImageUrl() {
        return imageUrl;
    }
}
