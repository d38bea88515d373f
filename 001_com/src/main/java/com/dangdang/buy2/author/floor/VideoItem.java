/*
 * Holds one video parsed from JSON: banner image, id, title, duration, and jump and play URLs. Its
 * layout type, last flag and index are not read from the JSON. VideoFloor sets the layout type and
 * last flag while parsing, and the index comes only from setIndex.
 */
package com.dangdang.buy2.author.floor;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 视频实体
 * ======================================================
 */
public class VideoItem implements ResponseParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String videoBannerUrl;
    private String videoId;
    private String videoTitle;
    private String videoDuration;
    private String videoJump;
    private String videoPlayUrl;
    /**
     * Starts false and only markLast sets it; nothing here clears it again.
     */
    private boolean last = false;
    private String layoutType;
    /**
     * Stays 0 unless setIndex is called; parseJson never sets it.
     */
    private int index;

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    public final void parseJson(JSONObject jsonObject) {
        // When PatchProxy.proxy reports the call as supported, every parsed field stays null.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7985, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // optString gives an empty string for each missing key.
        videoBannerUrl = jsonObject.optString("videoBannerUrl");
        videoId = jsonObject.optString("videoId");
        videoTitle = jsonObject.optString("videoTitle");
        videoDuration = jsonObject.optString("videoDuration");
        videoJump = jsonObject.optString("videoJump");
        videoPlayUrl = jsonObject.optString("videoPlayUrl");
    }

    public final String getVideoBannerUrl() {
        return videoBannerUrl;
    }

    public final String getVideoId() {
        return videoId;
    }

    public final String getVideoTitle() {
        return videoTitle;
    }

    public final String getVideoJump() {
        return videoJump;
    }

    public final String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public final boolean isLast() {
        return last;
    }

    public final void markLast() {
        this.last = true;
    }

    public final String getLayoutType() {
        return layoutType;
    }

    /**
     * VideoFloor sets this to "normal" or "single" right after calling parseJson.
     */
    public final void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
