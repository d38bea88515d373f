/*
 * Builds the API request for a special-topic video page and turns the response's "data" object
 * into one VideoItem. The page and map ids given to the constructor become request parameters,
 * hanler parses the reply, and getVideo returns the stored item. getVideo returns null until a
 * reply with a non-empty data object has been handled.
 */
package com.dangdang.buy2.video.request;

import android.content.Context;

import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.b.VideoItemParser;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class VideoTopicRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;

    private String pageId;
    private String mapId;
    private VideoItem video;

    public VideoTopicRequest(Context context, String pageId, String mapId) {
        super(context);
        this.pageId = pageId;
        this.mapId = mapId;
    }

    @Override
    public final void request(Map<String, String> map) {
        // When the patch proxy reports this call as supported, the patched code has already run,
        // so the method body is skipped.
        if (PatchProxy.proxy(new Object[]{map}, this, redirect, false, 20411, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        // The fixed values for keys a and c, plus the two ids, select which topic the server
        // returns. A null id from the constructor is put into the map as it is.
        map.put("a", "special-topic");
        map.put("c", "cms");
        map.put("page_id", this.pageId);
        map.put("map_id", this.mapId);
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 20412, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // An empty or null reply leaves video unchanged, so it stays null on a first failed reply.
        if (isNullJSONObject(jsonObject)) {
            return;
        }
        JSONObject optJSONObject = jsonObject.optJSONObject("data");
        if (isNullJSONObject(optJSONObject)) {
            return;
        }
        // Only the "data" object is parsed. Other top-level fields are left to the superclass
        // handler called above.
        this.video = VideoItemParser.parse(optJSONObject);
    }

    public final VideoItem getVideo() {
        return this.video;
    }
}
