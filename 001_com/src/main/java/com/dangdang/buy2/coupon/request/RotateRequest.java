/*
 * Requests rotate data for one activity serial number and parses the answer into a CaptchaInfo
 * supplied by the caller. request adds the serial number to the parameters before ApiRequest sends
 * it, and getGatewayUrl gives the gateway path. hanler hands a non-null response to
 * CaptchaInfo.parseFields, which fills that object in place.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;

import com.dangdang.buy2.coupon.model.CaptchaInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class RotateRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    private String activitySerialNumber;
    private CaptchaInfo rotateData;

    public RotateRequest(Context context, String activitySerialNumber, CaptchaInfo rotateData) {
        super(context);
        this.activitySerialNumber = activitySerialNumber;
        this.rotateData = rotateData;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/coupon-purchase-gtw/rotate/getRotateWL?";
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, patchRedirect, false, 9946,
                        new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }

        // Sent under the singular key activitySerialNumber, unlike the plural key that
        // CashCouponRequest uses.
        params.put("activitySerialNumber", activitySerialNumber);

        super.request(params);
    }

    @Override
    public final String getRequestUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9947,
                new Class[0], String.class);
        // Unless PatchProxy supplies a URL, the base request builds it.
        return result.isSupported ? (String) result.result : super.getRequestUrl();
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[] { data }, this, patchRedirect, false, 9948,
                new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }

        // Null responses are ignored. rotateData is used without a check, so it must be non-null
        // when a response arrives.
        if (data == null) {
            return;
        }

        // Fills the caller's CaptchaInfo directly; nothing is returned or stored here.
        rotateData.parseFields(data);
    }

}
