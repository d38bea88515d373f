/*
 * Holds the six text fields of a home search banner, filled by parseBanner from a JSON object
 * whose keys match the field names.
 */
package com.dangdang.buy2.home.pit;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * Banner shown above home search results.
 */
public class BannerInfo implements Serializable {
    public String firstImageUrl;
    public String imageUrl;
    public String name;
    public String style;
    public String subName;
    public String title;

    public void parseBanner(JSONObject json) {
        // A null object leaves all fields as they were.
        if (json == null) {
            return;
        }
        firstImageUrl = json.optString("firstImageUrl");
        imageUrl = json.optString("imageUrl");
        name = json.optString("name");
        style = json.optString("style");
        subName = json.optString("subName");
        title = json.optString("title");
    }
}
