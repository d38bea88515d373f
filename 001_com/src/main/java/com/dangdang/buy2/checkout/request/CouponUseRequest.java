/*
 * Posts a coupon use to the coupon endpoint. The constructor fixes the coupon number and type and
 * switches to POST, setIsDiscount adds an optional flag, and request writes four keys after the
 * base request has run. Response handling is left to the base class.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CouponUseRequest extends BaseCheckoutRequest {
    private String couponNumber;
    private String couponType;
    private String isDiscount;
    private String orderSeqId;


    public static ChangeQuickRedirect quickRedirect;

    public CouponUseRequest(Context context, HashMap<String, String> arguments, String couponNumber, String couponType) {
        super(context, arguments);
        setRequestPost(true);
        this.couponNumber = couponNumber;
        this.couponType = couponType;
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8879, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(receiveMap);
        // Only orderSeqId goes through nullToEmpty; the other three values are put as they are, so
        // an unset isDiscount is sent as null.
        receiveMap.put("orderSeqId", StringUtils.nullToEmpty(this.orderSeqId));
        receiveMap.put("coupon_number", this.couponNumber);
        receiveMap.put("coupon_type", this.couponType);
        receiveMap.put("is_discount", this.isDiscount);
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8880, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonMap);
    }

    /**
     * Call before request for the flag to be included.
     */
    public final void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/coupon/use?";
    }

}
