package com.dangdang.buy2.home.pit;

import org.json.JSONObject;

/**
 * Brand promotion floor (type 59) with a button image, its link and a trace tag.
 */
public class HomeBrandRow extends BaseFloor {
    public String buttonImgUrl;
    public String buttonLink;
    public String buttonTag;

    @Override
    public void handleJson(JSONObject json) {
        super.handleJson(json);
        if (json != null) {
            buttonImgUrl = json.optString("buttonImgUrl");
            buttonLink = json.optString("buttonLink");
            buttonTag = json.optString("buttonTag");
        }
    }
}
