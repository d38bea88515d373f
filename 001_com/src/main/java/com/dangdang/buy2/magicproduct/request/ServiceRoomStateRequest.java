/*
 * Asks for the service room state of a shop and exposes the answer in the public roomState field.
 * Unlike the other requests in this package, it sets no a/c routing pair; getGatewayUrl returns a
 * fixed path instead. stateType is fixed at 1, and roomState stays 0 until a response with a data
 * object arrives.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ServiceRoomStateRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String ddShopId;
    private String shopId;
    private String sourcePage;
    public final int stateType;
    public int roomState;

    public ServiceRoomStateRequest(Context ctx, String shopId, String ddShopId, String source) {
        super(ctx);
        stateType = 1;
        roomState = 0;
        this.shopId = shopId;
        this.ddShopId = ddShopId;
        this.sourcePage = source;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When PatchProxy reports the call as supported, this body is skipped and the map receives
        // none of the keys below.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19186, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        super.request(params);
        params.put("shopId", this.shopId);
        params.put("ddshopId", this.ddShopId);
        params.put("sourcePage", this.sourcePage);
        params.put("tenantId", "1");
        params.put("fromPlatform", "2");

    }

    @Override
    public final void hanler(JSONObject request_jo) {
        if (PatchProxy.proxy(new Object[]{request_jo}, this, changeQuickRedirect, false, 19187, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // 处理响应数据
        super.hanler(request_jo);
        if (isNullJSONObject(request_jo)) {
            return;
        } else {
            JSONObject data = request_jo.optJSONObject("data");
            // roomState changes only when data is an object; optInt gives 0 if roomState is
            // missing or not numeric.
            if (!isNullJSONObject(data)) {
                this.roomState = data.optInt("roomState");
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The path does not depend on params, and the trailing "?" is part of the returned string.
        return "/jmapi/product/get-service-room-state?";
    }

}
