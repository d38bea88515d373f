/*
 * Adds a shop to or removes it from the user's favourites through the "shop" controller. It reads
 * back a message and, when present, a bound coupon. The flag chosen at construction decides the
 * action in request. hanler then fills the public message and bindCouponResult fields for the
 * caller to read.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.collect.BindCouponItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CollectShopRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    public BindCouponItem bindCouponResult;
    private String collectFlag;
    public String message;
    private String shopId;
    private String targetId;

    public CollectShopRequest(Context context, String shopId, String collectFlag) {
        super(context);
        this.shopId = shopId;
        this.collectFlag = collectFlag;
    }

    /**
     * The byte argument only separates this overload from the three-string one; this form always
     * collects and also stores targetId.
     */
    public CollectShopRequest(Context context, String shopId, String targetId, byte b) {
        super(context);
        this.shopId = shopId;
        this.collectFlag = "1";
        this.targetId = targetId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 23439, new Class[]{Map.class}, Void.TYPE).isSupported) {
            map.put("c", "shop");
            // Only the exact string "1" collects; "0", any other value and null all fall to the
            // cancel branch. Putting the constant first avoids a NullPointerException on a null
            // flag.
            if ("1".equals(this.collectFlag)) {
                map.put("a", "collect-shop");
                map.put("ddshop_id", this.shopId);
            } else {
                map.put("a", "cancel-collect-or-buy");
                // The cancel branch sends the id as shopIds, with cancelType 0 and shopType 1.
                map.put("cancelType", "0");
                map.put("shopType", "1");
                map.put("shopIds", this.shopId);
            }
            // The current time in milliseconds goes in as v, so two otherwise identical requests
            // carry different parameters.
            map.put("v", String.valueOf(System.currentTimeMillis()));
            // The base parameters are added last here, so they overwrite any same-named entry set
            // above.
            super.request(map);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 23440, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
            if (!isNullJSONObject(jsonObject)) {
                // optString gives an empty string when message is missing.
                this.message = jsonObject.optString("message");
                JSONObject resultObject = jsonObject.optJSONObject("bind_coupon_result");
                // bindCouponResult stays null unless the response carries bind_coupon_result, so
                // callers must null-check it. Its data field likewise stays unset when the inner
                // data object is absent.
                if (!isNullJSONObject(resultObject)) {
                    this.bindCouponResult = new BindCouponItem();
                    // Missing numeric fields read as 0 and missing strings as empty, through
                    // optInt and optString.
                    this.bindCouponResult.elasped = resultObject.optInt("elasped");
                    this.bindCouponResult.errorCode = resultObject.optString("errorCode");
                    this.bindCouponResult.errorMessage = resultObject.optString("errorMessage");
                    this.bindCouponResult.status = resultObject.optString("status");
                    JSONObject couponObject = resultObject.optJSONObject("data");
                    if (!isNullJSONObject(couponObject)) {
                        BindCouponItem.CouponData couponData = new BindCouponItem.CouponData();
                        couponData.custId = couponObject.optString("custId");
                        couponData.couponName = couponObject.optString("couponName");
                        couponData.applyId = couponObject.optString("applyId");
                        couponData.faceValue = couponObject.optString("faceValue");
                        couponData.money = couponObject.optString("money");
                        couponData.minPrice = couponObject.optString("minPrice");
                        couponData.couponType = couponObject.optInt("couponType");
                        couponData.mediumScopeId = couponObject.optInt("mediumScopeId");
                        couponData.mediumScopeIdDesc = couponObject.optString("mediumScopeIdDesc");
                        couponData.memo = couponObject.optString("memo");
                        couponData.sdate = couponObject.optString("sdate");
                        couponData.edate = couponObject.optString("edate");
                        this.bindCouponResult.data = couponData;
                    }
                }
            }
        }
    }
}
