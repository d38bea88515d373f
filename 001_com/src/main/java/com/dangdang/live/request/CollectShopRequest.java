package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends a "collect-shop" request to the "shop" module for one shop. The ddShop flag picks which id
 * parameter carries the shop id. The message text from the reply is then kept in the public
 * message field.
 */
public final class CollectShopRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    public String message;
    /**
     * When true, the id is sent as ddshop_id; otherwise it is sent as shop_id. Only one of the two
     * is ever put.
     */
    private boolean ddShop;
    private String shopId;

    public CollectShopRequest(Context context, String str, boolean z) {
        super(context);
        this.shopId = str;
        this.ddShop = z;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35522, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("c", "shop");
        map.put("a", "collect-shop");
        if (this.ddShop) {
            map.put("ddshop_id", this.shopId);
        } else {
            map.put("shop_id", this.shopId);
        }
        // Seconds since the epoch, made by integer division: 1234567 ms gives "1234".
        map.put("v", String.valueOf(System.currentTimeMillis() / 1000));
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35523, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // A reply that isNullJSONObject flags leaves message unchanged.
        if (isNullJSONObject(jSONObject)) {
            return;
        }
        this.message = jSONObject.optString("message");
    }
}
