/*
 * Describes one video and its author for a feed floor, and is filled from JSON through parser and
 * fromJson. Only the titles, urls, ids, author data, category, release time and attention flag
 * come from the JSON. The counters, cover size, scale type and extraInfo are never touched by
 * parsing and keep their defaults. The flag passed to setHidden is stored in selected.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import android.widget.ImageView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 视频信息
 */
public final class VideoInfo extends FloorBase implements ResultParser {
    public String videoTitle;
    public String videoUrl;
    public String videoCover;
    public String videoDuration;
    public String videoRate;
    public String videoId;

    public String authorId;
    public String authorName;

    public String accountCategory;

    public boolean attention;
    public String releaseTime;

    /**
     * fromJson never assigns playCount, commentCount or shareCount, so after parsing all three are
     * 0.
     */
    public int playCount;
    public int commentCount = 0;
    public int shareCount = 0;

    public String authorJumpUrl;
    public String contentJumpUrl;

    public String extraInfo;

    /**
     * fromJson leaves the cover width and height at 0 and coverScaleType at null.
     */
    public int coverWidth;
    public int coverHeight;

    public ImageView.ScaleType coverScaleType;

    @Override
    public final void parser(final Object object) {
        final JSONObject jsonObject = (JSONObject) object;
        this.fromJson(jsonObject);
    }

    public final void fromJson(final JSONObject jsonObject) {
        // A supported patch returns before any field is assigned.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27982, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Flagged input keeps every earlier value.
        if (CommonUtils.isNullJson(jsonObject)) {
            return;
        }
        this.videoTitle = jsonObject.optString("videoTitle");
        this.videoUrl = jsonObject.optString("videoUrl");
        this.videoCover = jsonObject.optString("videoCover");
        this.videoDuration = jsonObject.optString("videoDuration");
        this.videoRate = jsonObject.optString("videoRate");
        this.videoId = jsonObject.optString("videoId");
        this.authorId = jsonObject.optString("authorId");
        this.authorName = jsonObject.optString("authorName");
        this.accountCategory = jsonObject.optString("accountCategory");
        // Read with optBoolean, so a missing isAttention gives false.
        this.attention = jsonObject.optBoolean("isAttention");
        this.releaseTime = jsonObject.optString("releaseTime");
        this.authorJumpUrl = jsonObject.optString("authorJumpUrl");
        this.contentJumpUrl = jsonObject.optString("contentJumpUrl");
    }

    /**
     * In this class, selected is written only by setHidden.
     */
    public boolean selected;

    @Override
    public final void setHidden(boolean hidden) {
        // A true hidden argument sets selected to true and false clears it; no other field
        // changes.
        this.selected = hidden;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
