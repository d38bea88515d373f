/*
 * Queries the account cancellation status at a fixed relative path. request() adds an ipFrom
 * parameter after the base ones. hanler() sets a success flag and copies applyStatus, dictType and
 * dictUrl from the top level of the response into public fields. getGatewayUrl has no patch guard.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class CancelStatusRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success; // 流程成功，请求成功等
    public String dictType;
    public String dictUrl;
    public String applyStatus;

    public CancelStatusRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38257, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        // The value is put after the base parameters, so it replaces any ipFrom already in the
        // map.
        params.put("ipFrom", "127.0.0.1");
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38258, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        if (data != null) {
            // Both status and errorCode default to "1" when absent, so success turns true only
            // when both arrive as "0"; this method never sets it back to false.
            String status = data.optString("status", "1");
            if (data.optString("errorCode", "1").equals("0") && status.equals("0")) {
                //返回status为0,表示请求成功
                //errorCode="0":流程成功
                success = true;
            }
            // These fields are copied whether or not the call succeeded; a missing key yields an
            // empty string.
            applyStatus = data.optString("applyStatus");
            dictType = data.optString("dictType");
            dictUrl = data.optString("dictUrl");
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/customer/cancelapi/get_cancel_status?";
    }
}
