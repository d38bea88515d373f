/*
 * Submits a free-pay application for the given orders and reads back an image and an application
 * id. hanler writes these only when checkResponse passes, status is exactly "SUCCESS" and a data
 * object is present.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class FreePayApplyRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String image;
    public String applyId;
    private String orderIds;

    public FreePayApplyRequest(Context context, String orderId) {
        super(context);
        orderIds = orderId;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32232, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(param);
        param.put("orderIdList", orderIds);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32233, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (checkResponse() && "SUCCESS".equals(json.optString("status"))) {
            JSONObject jsonData = json.optJSONObject("data");
            if (jsonData != null) {
                // image becomes "" when data has no image value.
                image = jsonData.optString("image");
                // optInt gives 0 for a missing or non-numeric applyId. 0 counts as no id, so
                // applyId keeps its earlier value; 45 becomes "45".
                int id = jsonData.optInt("applyId", 0);
                if (id != 0) {
                    applyId = String.valueOf(id);
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> para) {
        // The path is fixed and does not depend on para.
        return "/freepay/activity/apply?";
    }
}
