/*
 * Builds the parameters for a coupon status lookup. The activity numbers given at construction go
 * out with fixed controller and action keys, and every request goes to one fixed gateway path. The
 * class only shapes the request and reads nothing back from the response.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class CouponStatusRequest extends ApiRequest2 {
    private String activityNumbers;
    public static ChangeQuickRedirect patchRedirect;

    public CouponStatusRequest(Context context, String activityNumbers) {
        super(context);
        this.activityNumbers = activityNumbers;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23455, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "coupon");
        params.put("a", "get-coupon-status");
        params.put("activitySerialNumbers", activityNumbers);
        super.request(params);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The same path is returned whatever params holds; the map is not read.
        return "/mapi7/coupon/index.php?";
    }
}
