/*
 * Fetches a shop's share code data. The shop and page ids given at construction go out with fixed
 * share parameters, and a successful response fills the public shopName, logo and qrCode fields
 * for the caller to read. The constructor turns toasts off, so failures show nothing to the user.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ShopCodeRequest extends ApiRequest2 {
    private String shopId;
    public String logo;
    public String shopName;
    public String qrCode;
    private String pageId;
    public static ChangeQuickRedirect patchRedirect;

    public ShopCodeRequest(Context context, String shopId, String pageId) {
        super(context);
        this.shopId = shopId;
        this.pageId = pageId;
        setShowToast(false);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23456, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "get-shopcode");
        params.put("c", "share");
        params.put("shop_id", shopId);
        params.put("page_id", pageId);
        params.put("shop_type", "1");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 23457, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        try {
            // The fields are set only when checkResponse passes and a result object exists;
            // otherwise they keep their previous values, which are null on a fresh request.
            // Missing keys become empty strings through optString, and any exception during
            // parsing is swallowed.
            if (checkResponse()) {
                JSONObject objResult = json.optJSONObject("result");
                if (objResult != null) {
                    shopName = objResult.optString("shop_name");
                    logo = objResult.optString("logo");
                    qrCode = objResult.optString("code");
                }
            }
            return;
        } catch (Exception e) {
            return;
        }
    }
}
