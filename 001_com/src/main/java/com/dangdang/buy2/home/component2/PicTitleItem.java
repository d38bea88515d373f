/*
 * Image component with a title overlay. After the shared source field it reads the image and link
 * URLs, the title text, the title color and a background image. The color is kept as a raw string
 * and nothing here parses it. Missing keys give empty strings.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 首页模块级图片item
 */
public final class PicTitleItem extends HomeComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public String linkUrl;
    public String picTitle;
    public String picTitleColor;
    public String backgroundImg;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11856, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.imageUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
        this.picTitle = json.optString("pic_title");
        this.picTitleColor = json.optString("pic_title_color");
        this.backgroundImg = json.optString("background_img");
    }
}
