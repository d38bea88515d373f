/*
 * Posts a batch payment submission carrying one params string to the submitBatch endpoint. The
 * constructor switches the request to POST and stores the string, which request later adds under
 * the params key.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BatchPaymentSubmitRequest extends BaseCheckoutRequest {


    /**
     * Sent as is under the params key, and null if the caller passed null.
     */
    private String params;

    public static ChangeQuickRedirect quickRedirect;

    public BatchPaymentSubmitRequest(Context context, HashMap<String, String> arguments, String params) {
        super(context, arguments);
        setRequestPost(true);
        this.params=params;
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8873, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(receiveMap);
        receiveMap.put("params", this.params);
    }


    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8874, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Response handling is left entirely to the base class; nothing is stored here.
        super.hanler(jsonMap);
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/npayment/submitBatch?";
    }
}
