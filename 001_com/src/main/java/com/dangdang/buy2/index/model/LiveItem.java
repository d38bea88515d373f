/*
 * Floor item for a live broadcast, filled from JSON by parseJson and identified for tracking by
 * getTrackKey; extra is not set here.
 */
package com.dangdang.buy2.index.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class LiveItem extends FloorItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;
    public String extra;
    public String liveChannelId;
    public String liveUrl;
    /**
     * 直播标题
     */
    public String liveTitle;
    /**
     * 直播时间
     */
    public String time;
    public String name;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16530, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // status reads as 0 when the key is missing.
        status = json.optInt("status");
        // The detail page link goes into the inherited linkUrl, and the JSON title goes into
        // liveTitle rather than the inherited title.
        linkUrl = json.optString("live_detail_url");
        liveUrl = json.optString("live_url");
        liveChannelId = json.optString("live_channel_id");
        liveTitle = json.optString("title");
        name = json.optString("name");
        time = json.optString("time");
    }

    public final String getTrackKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16531, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The inherited type plus liveTitle: type "live" and liveTitle "Sale" give
        // "live#type=Sale"; a null type prints as "null".
        return this.type + "#type=" + this.liveTitle;
    }
}
