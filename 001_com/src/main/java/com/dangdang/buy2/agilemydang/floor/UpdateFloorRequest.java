/*
 * Sends the given floor JSON string to the update-floor-info action of my-dang-dang as a POST
 * request.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class UpdateFloorRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    private String floorJson;


    public UpdateFloorRequest(Context context, String floorJson) {
        super(context);
        this.floorJson = floorJson;
        // The request is switched to POST at construction, before any parameters are built.
        setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6550, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "my-dang-dang");
        params.put("a", "update-floor-info");
        // The string goes out unchanged under floorJson, after the base request has filled the
        // map.
        params.put("floorJson", floorJson);
    }

}
