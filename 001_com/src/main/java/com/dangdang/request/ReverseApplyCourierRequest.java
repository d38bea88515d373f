/*
 * Reports the courier tracking number and company for a return application. setCourierInfo has to
 * run before the request is built, because request copies the three stored values into the
 * parameter map under the rx_courierNumber action. hanler only forwards the response to the base
 * class.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class ReverseApplyCourierRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String reverseApplyId;
    private String courierNumber;
    private String courierCompany;

    public ReverseApplyCourierRequest(Context context) {
        super(context);
    }

    /**
     * Only stores the values; nothing is sent until request runs.
     */
    public final void setCourierInfo(String reverseApplyId, String courierNumber,
            String courierCompany) {
        this.reverseApplyId = reverseApplyId;
        this.courierNumber = courierNumber;
        this.courierCompany = courierCompany;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 32980, new Class[]{
                Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(param);
        param.put("action", "rx_courierNumber");
        param.put("reverseApplyId", this.reverseApplyId);
        param.put("courierNumber", this.courierNumber);
        try {
            // Only the company name is URL-encoded as UTF-8. If encoding fails, the trace is
            // printed and the courierCompany key is left out of the map.
            param.put("courierCompany", URLEncoder.encode(this.courierCompany, "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 32981, new Class[]{
                JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
    }
}
