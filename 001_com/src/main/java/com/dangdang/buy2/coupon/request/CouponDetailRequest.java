/*
 * Fetches the detail of one activity from a fixed gateway path. The activity is identified by the
 * id given at construction and an optional tuan id. request adds the platform, activity id and
 * tuan id to the parameter map. hanler parses the response's data object into a PinQuanInfo, which
 * getDetail returns.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.coupon.model.PinQuanInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CouponDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    /**
     * Remains null when the response has no usable data object.
     */
    private PinQuanInfo detail;
    private String activityId;
    private String tuanId;

    public CouponDetailRequest(Context context, String activityId) {
        super(context);
        this.activityId = activityId;
    }

    /**
     * Optional, and must be called before request; an empty or null tuanId is left out of the
     * parameters.
     */
    public void setTuanId(String tuanId) {
        this.tuanId = tuanId;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/socialnetwork/minipinquan/queryDetail?";
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, redirect, false, 9926, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        // platform is always sent as the fixed string 2.
        map.put("platform", "2");
        map.put("activityId", this.activityId);
        if (!TextUtils.isEmpty(this.tuanId)) {
            map.put("tuanId", this.tuanId);
        }
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 9927, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (!this.isNullJson(data)) {
            this.detail = new PinQuanInfo();
            this.detail.parseFields(data);
        }
    }

    public PinQuanInfo getDetail() {
        return this.detail;
    }
}
