package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Requests the "detail" action of the "live" module for one channel. It fills the data object of
 * the reply into a DDLiveViewerEntity that the caller supplies. The caller keeps that entity and
 * reads it after the reply, since this class keeps no result of its own.
 */
public class ChannelDetailRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    private String channelId;
    private DDLiveViewerEntity viewer;

    public ChannelDetailRequest(Context context, String str, DDLiveViewerEntity dDLiveViewerEntity) {
        super(context);
        // The viewer is updated in place. If the viewer is null, the reply is still handled by the
        // superclass but nothing is parsed from it.
        this.viewer = dDLiveViewerEntity;
        this.channelId = str;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35508, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "detail");
        map.put("channelId", this.channelId);
        map.put("c", "live");
        // The action, channel and module keys go in before the superclass sends the map.
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35509, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // Parsing takes place only when StringUtils.isEmpty reports neither the reply nor its data
        // object as empty, and a viewer exists.
        if (!StringUtils.isEmpty(jSONObject) && !StringUtils.isEmpty(jSONObject.optJSONObject("data")) && this.viewer != null) {
            this.viewer.parser(jSONObject.optJSONObject("data"));
        }
    }
}
