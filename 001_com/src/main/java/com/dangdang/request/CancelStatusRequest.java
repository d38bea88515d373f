/*
 * Asks the gateway for the status of a customer's cancellation request and exposes the reply as
 * public fields. request lets the superclass fill params, then adds ipFrom. hanler lets the
 * superclass see the reply first, then reads status, errorCode and the dict fields. The fields
 * mean something only after hanler has run on a non-null reply.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 客户申请取消的状态
 */

public final class CancelStatusRequest extends ApiRequest {
    public boolean cancelled;
    public String applyStatus;
    public String dictType;
    public String dictUrl;
    public CancelStatusRequest(Context context) {
        super(context);
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32363, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("ipFrom", "127.0.0.1");
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32364, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (json != null) {
            // Missing keys default to "1", so an absent status or errorCode keeps cancelled false;
            // for example, {"errorCode":"0"} alone leaves it false.
            String status = json.optString("status", "1");
            String result = json.optString("errorCode", "1");
            if(result.equals("0") && status.equals("0")) {
                // Nothing here sets it back to false, so once a reply sets it true it stays true
                // for this instance.
                cancelled = true;
            }
            // These keys have no default, so a missing key gives the empty string.
            applyStatus = json.optString("applyStatus");
            dictType = json.optString("dictType");
            dictUrl = json.optString("dictUrl");
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/customer/cancelapi/get_cancel_status?";
    }
}
