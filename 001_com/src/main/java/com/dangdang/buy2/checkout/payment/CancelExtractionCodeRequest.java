/*
 * Cancels the extraction code in checkout by POST. It sends only the base parameters and the
 * caller's extras, and its reply gets only the base handling.
 */
package com.dangdang.buy2.checkout.payment;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CancelExtractionCodeRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CancelExtractionCodeRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
        // POST is set in the constructor so it applies before request is called.
        setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10232, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10233, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/mbook_extraction_code/cancel?";
    }
}
