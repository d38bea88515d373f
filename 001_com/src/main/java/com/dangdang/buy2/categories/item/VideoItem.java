/*
 * Video entry model that is filled from JSON and tagged with type 6 on parse, plus an enabled flag
 * that starts false and that parsing never touches.
 */
package com.dangdang.buy2.categories.item;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class VideoItem extends CategoryItem {
    public String videoUrl;
    public String videoImgUrl;
    public String videoTitle;
    public String videoDes;
    public double videoRate;
    public String linkUrl;

    private boolean enabled = false;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void parseJson(@NonNull JSONObject json) {
        super.parseJson(json);
        setType(6);
        videoUrl = json.optString("videoUrl");
        videoImgUrl = json.optString("videoImgUrl");
        videoTitle = json.optString("videoTitle");
        videoDes = json.optString("videoDes");
        // A missing or non-numeric videoRate yields the fallback 0 instead of NaN.
        videoRate = json.optDouble("videoRate", 0);
        linkUrl = json.optString("linkUrl");
    }

}
