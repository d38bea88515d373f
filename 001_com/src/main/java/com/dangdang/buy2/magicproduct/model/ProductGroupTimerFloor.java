/*
 * Holds the banner texts and images for the group-buy countdown floor; parse copies four fields
 * from the item's hundred_tuan keys.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * Desc: 团购倒计时楼层
 * ProductGroupTimerFloor
 */
public class ProductGroupTimerFloor extends MagicModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bannerLogo;
    public String bannerTitle;
    public String bannerSubTitle;
    public String bannerBg;

    /**
     * Starts false, and parse does not change it.
     */
    public boolean showTimer = false;

    public void parse(JSONObject item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 19100,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        // Missing keys give optString's default instead of throwing, but item itself must not be
        // null.
        bannerSubTitle = item.optString("hundred_tuan_subtitle");
        bannerTitle = item.optString("hundred_tuan_maintitle");
        bannerLogo = item.optString("hundred_tuan_banner_logo");
        bannerBg = item.optString("hundred_tuan_banner_back_app");
    }
}
