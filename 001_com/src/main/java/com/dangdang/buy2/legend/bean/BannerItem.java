/*
 * Describes one banner ad: its image, target link and the ad show and click URLs, read from a JSON
 * object. getBannerImgUrl gives the image URL to the auto-scroll banner.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BannerItem implements BannerImageProvider, ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String adShowUrl; //广告展示地址
    public String adClickUrl; //广告点击地址
    public String link; //链接地址
    public String imgUrl;
    public boolean showed = false;

    @Override
    public void parser(Object o) {
        // The cast is unchecked, so an argument that is not a JSONObject throws
        // ClassCastException.
        parseAd((JSONObject) o);
    }

    @Override
    public String getBannerImgUrl() {
        return imgUrl;
    }

    /**
     * BannerList also calls this directly for each array entry. object must be non-null, because
     * nothing checks it before the optString calls.
     */
    public final void parseAd(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 17275, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        link = object.optString("link");
        imgUrl = object.optString("img");
        adShowUrl = object.optString("ad_show_url");
        adClickUrl = object.optString("ad_click_url");
    }
}
