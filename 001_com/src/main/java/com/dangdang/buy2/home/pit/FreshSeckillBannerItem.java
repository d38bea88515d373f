package com.dangdang.buy2.home.pit;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * Header of the fresh seckill floor: background gradient, a text or image title, a subtitle, the
 * end time of the round and the floor link. Its items are FreshSeckillProductItem.
 */
public class FreshSeckillBannerItem extends BaseFloor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int startColor;
    public int endColor;
    /** 1 shows titleText, 2 shows the image at imageUrl */
    public int titleType;
    public String titleText;
    public String imageUrl;
    public String subTitle;
    public String linkUrl;
    /** end of the round, server time in seconds */
    public long endTime;
    /** server time less the device clock, in seconds */
    public long serverTimeOffset;

    @Override
    public void handleJson(JSONObject json) {
        super.handleJson(json);
        if (json == null) {
            return;
        }
        startColor = parseColor(json.optString("startColor"));
        endColor = parseColor(json.optString("endColor"));
        titleType = json.optInt("titleType");
        titleText = json.optString("titleText");
        imageUrl = json.optString("imageUrl");
        subTitle = json.optString("subTitle");
        linkUrl = json.optString("linkUrl");
        endTime = json.optLong("endTime");
        long serverTime = json.optLong("serverTime");
        if (serverTime > 0) {
            serverTimeOffset = serverTime - System.currentTimeMillis() / 1000;
        }
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }
}
