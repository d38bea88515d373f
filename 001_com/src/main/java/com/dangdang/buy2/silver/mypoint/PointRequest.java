/*
 * Requests the customer's point balance with "get-cust-point" and keeps the reply's "point" and
 * "cust_id" as strings. getPoint returns null until a reply with a "data" object has been handled,
 * and "" if that object has no "point" key.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class PointRequest extends ApiRequest {
    private String custId;
    private String point;

    public PointRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20149, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "get-cust-point");
        params.put("c", "my-point");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20150, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing reply or data object leaves both fields at their earlier values.
        if (!CommonUtils.isNullJson(json)) {
            JSONObject data = json.optJSONObject("data");
            if (!CommonUtils.isNullJson(data)) {
                this.point = data.optString("point");
                this.custId = data.optString("cust_id");
            }
        }
        // The base handler runs for every reply, whether or not it held data.
        super.hanler(json);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public final String getPoint() {
        return point;
    }
}
