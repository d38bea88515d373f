/*
 * Requests one live channel's details by channel id through the "live"/"guan-live" action and
 * parses the "data" object into a LiveItem, which getChannelInfo returns.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.buy2.index.model.LiveItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class LiveChannelRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LiveItem channelInfo;
    private String channelId;

    public LiveChannelRequest(Context ctx, String channelId) {
        super(ctx);
        this.channelId = channelId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 16596, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "live");
        params.put("a", "guan-live");
        params.put("channel_id", channelId);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 16597, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        // A missing "data" object leaves channelInfo as it was, or null if no earlier response
        // filled it.
        if (isNullJson(data))
            return;

        // A fresh LiveItem is built for each response, so fields never carry over from a previous
        // reply.
        channelInfo = new LiveItem();
        channelInfo.parseJson(data);
    }

    public final LiveItem getChannelInfo() {
        return channelInfo;
    }
}
