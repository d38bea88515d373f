/*
 * Requests details of one live channel (c=live, a=detail) and feeds the reply's "data" object into
 * the DDLiveViewerEntity supplied by the caller, filling that object in place. The caller reads
 * the result from its own entity, not from this request.
 */
package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class LiveDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String channelId;
    private DDLiveViewerEntity viewer;

    public LiveDetailRequest(Context context, String str, DDLiveViewerEntity dDLiveViewerEntity) {
        super(context);
        this.viewer = dDLiveViewerEntity;
        this.channelId = str;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 30709, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "detail");
        map.put("channelId", this.channelId);
        // The controller "c" is put into the map here, alongside the operation "a" and the channel
        // id.
        map.put("c", "live");
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 30710, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handler runs first, before the viewer is filled.
        super.hanler(jSONObject);
        // Parsing is skipped when the reply or its data object is empty per isNullJson, or when no
        // viewer was given, which leaves the viewer unchanged.
        if (!CommonUtils.isNullJson(jSONObject) && !CommonUtils.isNullJson(jSONObject.optJSONObject("data")) && this.viewer != null) {
            this.viewer.parser(jSONObject.optJSONObject("data"));
        }
    }
}
