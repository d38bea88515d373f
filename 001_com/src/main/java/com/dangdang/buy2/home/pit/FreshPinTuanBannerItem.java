package com.dangdang.buy2.home.pit;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * Header of the fresh group-buy floor, laid out like TopicFloor2: background gradient, a text or
 * image title, a subtitle, a label image and the floor link. Its items are FreshPinTuanProductItem.
 */
public class FreshPinTuanBannerItem extends BaseFloor {
    public int bgGradient1;
    public int bgGradient2;
    /** 1 shows titleText, 2 shows the image at titleImgUrl */
    public int titleStyle;
    public String titleText;
    public String titleImgUrl;
    public String subTitle2;
    public String linkUrl;
    public String labelImgUrl;

    @Override
    public void handleJson(JSONObject json) {
        super.handleJson(json);
        if (json == null) {
            return;
        }
        titleStyle = json.optInt("titleStyle");
        titleText = json.optString("titleText");
        titleImgUrl = json.optString("titleImgUrl");
        subTitle2 = json.optString("subTitle");
        linkUrl = json.optString("linkUrl");
        labelImgUrl = json.optString("labelImgUrl");
        bgGradient1 = parseColor(json.optString("bgGradient1"));
        bgGradient2 = parseColor(json.optString("bgGradient2"));
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }
}
