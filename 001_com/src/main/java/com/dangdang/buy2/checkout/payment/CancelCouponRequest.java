/*
 * Cancels an applied coupon, identified by number and type, using a POST request. An optional
 * direct-discount flag is set through setDiscount.
 */
package com.dangdang.buy2.checkout.payment;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 取消优惠券 使用
 */
public final class CancelCouponRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 券号
     */
    private String couponNumber;
    /**
     * 券类型
     */
    private String couponType;
    /**
     * 是否直降
     */
    private String discount;

    public CancelCouponRequest(Context context, HashMap<String, String> extraParams, String couponNumber, String couponType) {
        super(context, extraParams);
        // Switches this request to POST for the parameters below.
        setRequestPost(true);
        this.couponNumber = couponNumber;
        this.couponType = couponType;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10226, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // These three keys are put into the same params map that was passed to super.request;
        // is_discount holds null if setDiscount was never called.
        params.put("coupon_number", this.couponNumber);
        params.put("coupon_type", this.couponType);
        params.put("is_discount", this.discount);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10227, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/coupon/cancel?";
    }
}
