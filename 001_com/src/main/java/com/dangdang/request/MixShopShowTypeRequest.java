/*
 * Asks the gateway at a fixed path for a mixed shop's show type and keeps the answer for
 * getShowType. request sends the shop id with action get_mixshop_show_type and type 1.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class MixShopShowTypeRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String shopId;
    private String showType;

    public MixShopShowTypeRequest(Context context, String shopId) {
        super(context);
        // Both fields start empty, so getShowType returns "" until a non-empty response arrives.
        this.shopId = "";
        this.showType = "";

        this.shopId = shopId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 37359, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "get_mixshop_show_type");
        map.put("shop_id", this.shopId);
        map.put("type", "1");

        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 37360, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        String object;
        // A null, NULL or empty response leaves showType unchanged. A missing show_type key gives
        // an empty string through optString.
        if (!JSONObject.NULL.equals(jsonObject) && jsonObject.length() != 0) {
            object = jsonObject.optString("show_type");
            showType = object;
            return;
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mapi/get_mixshop_show_type/index.php?";
    }

    public final String getShowType() {
        return showType;
    }
}
