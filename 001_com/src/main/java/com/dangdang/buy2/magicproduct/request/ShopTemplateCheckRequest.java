/*
 * Checks whether a shop has set a template. setShopId supplies the shop, request sends it with
 * fixed routing keys, and hanler copies isSetTemplate and url from the top level of the response
 * into public fields.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShopTemplateCheckRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String isSetTemplate;
    private String shopId;
    public String templateUrl;

    public ShopTemplateCheckRequest(Context ctx) {
        super(ctx);
    }

    public final void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19193, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "check-shop-set-template");
        params.put("c", "training");
        // setShopId is optional; the id is passed through StringUtils.orEmpty before it goes into
        // the map.
        params.put("shopId", StringUtils.orEmpty(this.shopId));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject request_jo) {
        if (PatchProxy.proxy(new Object[]{request_jo}, this, changeQuickRedirect, false, 19194, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(request_jo);
        // Fields are read only when the inherited checkResponse() passes.
        if (checkResponse()) {
            try {
                // getString throws when a key is missing, and the two reads run in order. A
                // missing isSetTemplate therefore leaves both fields untouched, while a missing
                // url sets isSetTemplate and leaves templateUrl unchanged.
                this.isSetTemplate = request_jo.getString("isSetTemplate");
                this.templateUrl = request_jo.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
