/*
 * Sends a coupon-binding call to the API: request adds the action name plus the stored apply id
 * and captcha to the shared parameter map, then hands the map to ApiRequest. The response handler
 * adds nothing beyond the base handling.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class BindCouponRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String applyId;
    private String captcha;

    public BindCouponRequest(Context context, String applyId, String captcha) {
        super(context);
        this.captcha = captcha;
        this.applyId = applyId;
    }

    @Override
    public final void request(Map<String, String> params) {
        // If an installed patch reports isSupported, it has taken over the call and none of these
        // parameters are added.
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32933, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "waggle_bind_coupon");
            params.put("apply_id", this.applyId);
            params.put("captcha", this.captcha);
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32934, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
        }
    }
}
