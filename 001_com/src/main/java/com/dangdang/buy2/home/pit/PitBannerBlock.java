/*
 * Parses a banner block in this order: the inherited base fields, then style, pitType and the
 * slide settings, then an optional video from the first "video" entry, then one BannerItem per
 * object in "bannerList". Each child is named with getKey(), whose value depends on style and
 * pitType, so those two must be read before any child is built. Banners are appended to the
 * inherited items list, which is never cleared here, so parsing the same block twice adds the
 * entries again.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class PitBannerBlock extends PitSlideBase implements HomeDataCallback {
    public static ChangeQuickRedirect patchRedirect;
    public int style;
    public int pitType;
    public VideoItem video;

    /**
     * Video shown with the block, holding the fields of the first "video" entry.
     */
    public static final class VideoItem extends BaseHomeItem {
        public String videoUrl;
        public String imgUrl;
        public String linkUrl;
        public int videoLength;
    }

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14274, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base fields come first because getKey() builds on super.getKey().
        super.handleJson(json);
        this.style = json.optInt("style");
        this.pitType = json.optInt("pitType");
        this.scrollType = json.optInt("scrollType");
        this.interval = json.optInt("interval");
        JSONArray optJSONArray = json.optJSONArray("video");
        if (optJSONArray != null && optJSONArray.length() > 0) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(0);
            if (optJSONObject != null) {
                this.video = new VideoItem();
                this.video.videoUrl = optJSONObject.optString("videoUrl");
                this.video.imgUrl = optJSONObject.optString("imgUrl");
                this.video.linkUrl = optJSONObject.optString("linkUrl");
                this.video.videoLength = optJSONObject.optInt("videoLength");
                // The video always takes position 1, whatever the banners hold.
                this.video.setPosition(1);
                this.video.setName(getKey());
            }
        }
        JSONArray optJSONArray2 = json.optJSONArray("bannerList");
        if (optJSONArray2 != null && optJSONArray2.length() > 0) {
            int i = 0;
            while (i < optJSONArray2.length()) {
                JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i);
                if (optJSONObject2 != null) {
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.imgUrl = optJSONObject2.optString("imgUrl");
                    bannerItem.linkUrl = optJSONObject2.optString("linkUrl");
                    // Position follows the raw array index, so a skipped non-object entry leaves a
                    // gap: if only entries 0 and 2 are objects, they get positions 1 and 3.
                    bannerItem.setPosition(i + 1);
                    bannerItem.setName(getKey());
                    this.items.add(bannerItem);
                }
                i++;
            }
        }
    }

    @Override
    public final String getKey() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14275, new Class[0], String.class);
        if (proxy2.isSupported) {
            return (String) proxy2.result;
        }
        String key = super.getKey();
        // A prefix is added only for a nonzero value. With pitType 2, style 3 and base key K the
        // result is "style=3#pitType=2#K"; with both values zero it is just K.
        if (this.pitType != 0) {
            key = "pitType=" + this.pitType + "#" + key;
        }
        return this.style != 0 ? "style=" + this.style + "#" + key : key;
    }
}
