/*
 * Cancels an applied coupon, identified by the number and type given at construction, with an
 * optional discount flag set through setDiscount.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 取消当当券
 *
 */

public final class CancelCouponRequest extends BaseCheckoutRequest {
    private String couponNumber;
    private String couponType;
    /**
     * Null until setDiscount is called; until then is_discount is put into the map with a null
     * value.
     */
    private String discount;

    public CancelCouponRequest(Context context, HashMap<String, String> extraParams, String couponNumber, String couponType) {
        super(context, extraParams);
        // Every instance is switched to POST here, before any request map is built.
        super.setRequestPost(true);
        this.couponNumber = couponNumber;
        this.couponType = couponType;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect67,false, 8781,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        super.request(params);
        // These keys are written after the base request has filled the map, so they replace any
        // same-named entries from extraParams.
        params.put("coupon_number", couponNumber);
        params.put("coupon_type", couponType);
        params.put("is_discount", discount);
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect67,false, 8782,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        // Only the base handling runs; nothing from the reply is stored on this request.
        super.hanler(json);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/coupon/cancel?";
    }


    public static ChangeQuickRedirect patchRedirect67;
}
