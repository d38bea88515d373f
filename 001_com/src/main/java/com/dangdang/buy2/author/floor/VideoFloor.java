/*
 * Parses a video floor. After the base fields, each entry of "videoList" becomes a VideoItem.
 * Every item also receives a layout type chosen from the list size, and the final entry gets a
 * last flag.
 */
package com.dangdang.buy2.author.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 视频
 * ======================================================
 */
public class VideoFloor extends BaseFloor {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 每个视频信息
     */
    private List<VideoItem> videos;

    /**
     * "normal" for two or more videos, "single" for exactly one, and left null when the list is
     * missing or empty.
     */
    private String layoutType;

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7986, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(jsonObject);
        JSONArray videoItems = jsonObject.optJSONArray("videoList");
        // A missing or empty list leaves videos null on a new object, so callers of getVideos see
        // null rather than an empty list.
        if (videoItems != null && videoItems.length() > 0) {
            videos = new ArrayList<>();
            if (videoItems.length() > 1) {
                layoutType = "normal";
            } else if (videoItems.length() == 1) {
                layoutType = "single";
            }
            for (int i = 0; i < videoItems.length(); i++) {
                VideoItem videoItem = new VideoItem();
                videoItem.parseJson(videoItems.optJSONObject(i));
                // Every item of the floor gets the same layout string. With three videos all three
                // get "normal", and only the third is marked last.
                videoItem.setLayoutType(layoutType);
                videos.add(videoItem);
                if (i == videoItems.length() - 1) {
                    videoItem.markLast();
                }
            }
        }
    }

    public final List<VideoItem> getVideos() {
        return videos;
    }
}
