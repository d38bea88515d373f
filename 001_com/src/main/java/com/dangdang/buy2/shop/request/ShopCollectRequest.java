/*
 * Builds the shop collect or uncollect API request and parses its reply. request fills the
 * parameter map from shopId and operation before handing it to ApiRequest. hanler reads message
 * and an optional bound-coupon result into public fields after the parent has handled the JSON.
 * Callers read message and couponResult once the response arrives.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.collect.BindCouponItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ShopCollectRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;
    private String shopId;
    /**
     * Only "1" selects collecting; any other value, including null, selects cancelling.
     */
    private String operation;
    public String message;
    /**
     * Stays null unless isNullJSONObject accepts the response's bind_coupon_result.
     */
    public BindCouponItem couponResult;

    public ShopCollectRequest(Context context, String shopId, String operation) {
        super(context);
        this.shopId = shopId;
        this.operation = operation;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 19659, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        map.put("c", "shop");
        // "1".equals is null-safe, so a null operation falls through to the cancel branch.
        if ("1".equals(operation)) {
            // 收藏
            map.put("a", "collect-shop");
            map.put("ddshop_id", shopId);
        } else {
            // 取消收藏
            map.put("a", "cancel-collect-or-buy");
            map.put("cancelType", "0");
            map.put("shopType", "1");
            map.put("shopIds", shopId);
        }
        // v is the current time in milliseconds, so two otherwise identical calls send different
        // parameters.
        map.put("v", String.valueOf(System.currentTimeMillis()));
        // The parent is called last so it receives every parameter put above.
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 19660, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(jsonObject);
        // When isNullJSONObject rejects the response, message and couponResult keep their earlier
        // values.
        if (isNullJSONObject(jsonObject)) {
            return;
        }

        // optString yields an empty string for a missing key, and optInt below yields 0.
        this.message = jsonObject.optString("message");
        JSONObject jb = jsonObject.optJSONObject("bind_coupon_result");
        if (!isNullJSONObject(jb)) {
            couponResult = new BindCouponItem();
            couponResult.elasped = jb.optInt("elasped");
            couponResult.errorCode = jb.optString("errorCode");
            couponResult.errorMessage = jb.optString("errorMessage");
            couponResult.status = jb.optString("status");
            JSONObject dj = jb.optJSONObject("data");
            // Without a usable data object, couponResult still exists but its data field is left
            // unset.
            if (!isNullJSONObject(dj)) {
                BindCouponItem.CouponData data = new BindCouponItem.CouponData();
                data.custId = dj.optString("custId");
                data.couponName = dj.optString("couponName");
                data.applyId = dj.optString("applyId");
                data.faceValue = dj.optString("faceValue");
                data.money = dj.optString("money");
                data.minPrice = dj.optString("minPrice");
                data.couponType = dj.optInt("couponType");
                data.mediumScopeId = dj.optInt("mediumScopeId");
                data.mediumScopeIdDesc = dj.optString("mediumScopeIdDesc");
                data.memo = dj.optString("memo");
                // The response keys sdate and edate keep their names.
                data.sdate = dj.optString("sdate");
                data.edate = dj.optString("edate");
                couponResult.data = data;
            }
        }
    }
}
