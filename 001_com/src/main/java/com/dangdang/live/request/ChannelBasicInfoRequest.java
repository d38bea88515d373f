package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.live.model.LiveChannelEntity;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches one channel's basic information from a fixed gateway path. It parses
 * data.LiveChannelBasicInfo from the reply into a public LiveChannelEntity. Callers read
 * channelInfo after the reply has been handled. It stays unset whenever any level of that path is
 * missing.
 */
public class ChannelBasicInfoRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    public LiveChannelEntity channelInfo;
    private String channelId;

    public ChannelBasicInfoRequest(Context context, String str) {
        super(context);
        this.channelId = str;
    }

    @Override
    public void request(Map<String, String> map) {
        // When a patch takes the call, the method returns before either the superclass request or
        // the channelId put.
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35516, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass runs before channelId is put, so nothing the superclass reads from the
        // map during that call includes channelId.
        super.request(map);
        map.put("channelId", this.channelId);
    }

    @Override
    public void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35517, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs first. After it, each nesting level is checked for null, so a
        // reply without data or without LiveChannelBasicInfo leaves channelInfo as it was.
        super.hanler(jSONObject);
        if (jSONObject != null) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject != null) {
                JSONObject optJSONObject2 = optJSONObject.optJSONObject("LiveChannelBasicInfo");
                if (optJSONObject2 != null) {
                    // A fresh entity is created for every reply that carries the object, so fields
                    // from an earlier reply never carry over.
                    this.channelInfo = new LiveChannelEntity();
                    this.channelInfo.parse(optJSONObject2);
                }
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        // Returns the same path whatever the parameters are.
        return "/jmapi/live/channel/getChannelBasicInfo?";
    }
}
