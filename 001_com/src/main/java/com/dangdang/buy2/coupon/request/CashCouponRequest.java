/*
 * Requests cash-coupon activities for the given activity serial numbers and parses the answer into
 * a CouponDetail supplied by the caller. request adds the serial numbers as a parameter before
 * handing over to ApiRequest, and getGatewayUrl names the gateway path. hanler receives the
 * response JSON and fills the caller's CouponDetail in place, so the caller reads results from its
 * own object.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;

import com.dangdang.buy2.coupon.model.CouponDetail;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class CashCouponRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    private CouponDetail activityData;
    private String activitySerialNumbers;

    public CashCouponRequest(Context context, String activitySerialNumbers, CouponDetail detail) {
        super(context);
        this.activitySerialNumbers = activitySerialNumbers;
        activityData = detail;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/coupon-purchase-gtw/activity/getCashCouponActivities?";
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, patchRedirect, false, 9943,
                        new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }

        // Must be added before super.request so the parameter goes out with the call; an existing
        // activitySerialNumbers entry in params is replaced.
        params.put("activitySerialNumbers", activitySerialNumbers);

        super.request(params);
    }

    @Override
    public final String getRequestUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9944,
                new Class[0], String.class);
        // Unless PatchProxy supplies a URL, the base request builds it.
        return result.isSupported ? (String) result.result : super.getRequestUrl();
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[] { data }, this, patchRedirect, false, 9945,
                new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }

        // A null response leaves activityData untouched. Any other response dereferences
        // activityData without a check, so the constructor needs a non-null CouponDetail.
        if (data == null) {
            return;
        }

        // Passes the serial numbers that were sent, together with the response.
        activityData.parser(activitySerialNumbers, data);
    }
}
