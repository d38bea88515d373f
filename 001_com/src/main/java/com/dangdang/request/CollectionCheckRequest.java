/*
 * Checks whether a product, and optionally a shop, is already in the user's collection. request
 * sends the product id and adds the shop id only when one was given. hanler reads the two booleans
 * from the data object into productCollected and shopCollected.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述:检查商品和店铺是否已收藏
 *
 */
public final class CollectionCheckRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String productId;
    private String shopId;
    public boolean productCollected;
    public boolean shopCollected;

    public CollectionCheckRequest(Context context, String productId, String shopId) {
        super(context);
        this.productId = productId;
        this.shopId = shopId;
    }

    @Override  //封装数据
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32408, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        paramsMap.put("action", "check_if_collected");
        paramsMap.put("product_id", productId);
        // An empty or null shopId leaves shop_id out of the request entirely.
        if (!TextUtils.isEmpty(shopId))
            paramsMap.put("shop_id", shopId);
        super.request(paramsMap);
    }

    @Override   //解析数据
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32409, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(jsonObject);
        JSONObject jo = jsonObject.optJSONObject("data");
        // When data is absent, both flags keep their previous values, which are false for a new
        // request; optBoolean also yields false for a missing key.
        if (null != jo && !JSONObject.NULL.equals(jo)){
            productCollected = jo.optBoolean("product");
            shopCollected = jo.optBoolean("shop");
        }
    }

}
