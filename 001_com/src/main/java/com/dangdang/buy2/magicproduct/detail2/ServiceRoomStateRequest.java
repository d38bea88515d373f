/*
 * Queries the state of a shop's service room and stores it as an int in roomState. request puts
 * the shop ids, the source page and fixed tenant and platform values into the parameter map.
 * getGatewayUrl supplies a fixed path, and hanler reads roomState from the data object.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ServiceRoomStateRequest extends ApiRequest {
    /**
     * full path of this class: com.dangdang.buy2.magicproduct.detail2.ServiceRoomStateRequest
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stays 0 until a response carries data; optInt also gives 0 when roomState is missing or not
     * numeric.
     */
    public int roomState = 0;
    private String shopId;
    private String ddShopId;
    private String sourcePage;

    public ServiceRoomStateRequest(Context context, String shopId, String ddShopId, String sourcePage) {
        super(context);
        this.shopId = shopId;
        this.ddShopId = ddShopId;
        this.sourcePage = sourcePage;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16235, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("shopId", shopId);
        params.put("ddshopId", ddShopId);
        params.put("sourcePage", sourcePage);
        params.put("tenantId", "1");
        params.put("fromPlatform", "2");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 16236, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Each null check returns before touching roomState, so an empty response leaves the
        // previous value.
        if (isNullJSONObject(json)) return;
        final JSONObject data = json.optJSONObject("data");
        if (isNullJSONObject(data)) return;
        roomState = data.optInt("roomState");
    }

    /**
     * The path ignores params and is the same for every call.
     */
    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/product/get-service-room-state?";
    }
}
