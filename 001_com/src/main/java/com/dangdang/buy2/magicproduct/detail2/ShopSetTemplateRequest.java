/*
 * Asks whether a shop has a template set by sending the check-shop-set-template action, then keeps
 * the flag and a url from the response. The shop id comes from setShopId rather than the
 * constructor, so it has to be set before request runs. hanler reads both strings only when
 * checkResponse accepts the response.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺内是否设置模板
 **/

public final class ShopSetTemplateRequest extends ApiRequest {
    /**
     * full path of this class: com.dangdang.buy2.magicproduct.detail2.ShopSetTemplateRequest
     */
    public static ChangeQuickRedirect quickRedirect;
    private String shopId;
    // 是否设置模板
    public String isSetTemplate;
    /**
     * Null until a handled response contains the needed keys.
     */
    public String url;

    public ShopSetTemplateRequest(Context context) {
        super(context);
    }

    public final void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16242, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "check-shop-set-template");
        params.put("c", "training");
        params.put("shopId", StringUtils.nullToEmpty(shopId));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 16243, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (checkResponse()) {
            try {
                // getString throws when a key is missing. A response without isSetTemplate
                // therefore leaves both fields unset, while one without url still sets
                // isSetTemplate before the exception is caught.
                isSetTemplate = json.getString("isSetTemplate");
                url = json.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
