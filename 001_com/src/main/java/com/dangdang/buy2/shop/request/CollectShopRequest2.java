/*
 * Builds the parameters for following or unfollowing a shop and reads the reply into public
 * fields. request picks one of two action sets from collectFlag, adds the shared controller name
 * and a timestamp in seconds, then passes the map to the base class. hanler later fills message
 * and, only when the reply has a bind_coupon_result object, a BindCouponItem with optional coupon
 * data. Callers read message and bindCouponItem after the response is handled, and bindCouponItem
 * stays null when no coupon result arrived.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.collect.BindCouponItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 收藏店铺
 */
public final class CollectShopRequest2 extends ApiRequest2 {

    /**
     * Hot-patch hook checked at the start of each method; when a patch answers the call, the rest
     * of the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String shopIds;
    private String collectFlag;

    public String message;
    public BindCouponItem bindCouponItem;

    public CollectShopRequest2(Context context, String shopId, String collectFlag) {
        super(context);
        this.shopIds = shopId;
        this.collectFlag = collectFlag;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23462, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "shop");

        // Only the exact string "1" takes the follow branch; any other value, null included, takes
        // the cancel branch. The follow call sends a single shop_id, while the cancel call sends
        // shopIds with fixed type flags of "0".
        if ("1".equals(collectFlag)) {
            params.put("a", "collect-shop");
            params.put("shop_id", shopIds);
        } else {
            params.put("a", "cancel-collect-or-buy");
            params.put("cancelType", "0");
            params.put("shopType", "0");
            params.put("shopIds", shopIds);
        }
        // Whole seconds since the epoch; for example 1700000000123 milliseconds becomes
        // "1700000000".
        params.put("v", String.valueOf(System.currentTimeMillis() / 1000));
        super.request(params);
    }

    @Override
    public void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, patchRedirect, false, 23463, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(root);
        // When the root is null or empty, message and bindCouponItem keep their previous values,
        // which are null on a fresh request.
        if (isNullJSONObject(root)) {
            return;
        }

        message = root.optString("message");

        JSONObject bind_coupon_result = root.optJSONObject("bind_coupon_result");
        if (!isNullJSONObject(bind_coupon_result)) {
            bindCouponItem = new BindCouponItem();
            bindCouponItem.elasped = bind_coupon_result.optInt("elasped");
            bindCouponItem.errorCode = bind_coupon_result.optString("errorCode");
            bindCouponItem.errorMessage = bind_coupon_result.optString("errorMessage");
            bindCouponItem.status = bind_coupon_result.optString("status");

            // Without a data object, the status and error fields are still filled but
            // bindCouponItem.data is not set; optInt gives 0 for missing numbers.
            JSONObject dataJson = bind_coupon_result.optJSONObject("data");
            if (!isNullJSONObject(dataJson)) {
                BindCouponItem.CouponData couponData = new BindCouponItem.CouponData();
                couponData.custId = dataJson.optString("custId");
                couponData.couponName = dataJson.optString("couponName");
                couponData.applyId = dataJson.optString("applyId");
                couponData.faceValue = dataJson.optString("faceValue");
                couponData.money = dataJson.optString("money");
                couponData.minPrice = dataJson.optString("minPrice");
                couponData.couponType = dataJson.optInt("couponType");
                couponData.mediumScopeId = dataJson.optInt("mediumScopeId");
                couponData.mediumScopeIdDesc = dataJson.optString("mediumScopeIdDesc");
                couponData.memo = dataJson.optString("memo");
                couponData.sdate = dataJson.optString("sdate");
                couponData.edate = dataJson.optString("edate");
                bindCouponItem.data = couponData;
            }
        }
    }

}
