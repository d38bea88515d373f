/*
 * Calls the payment setOpenDialogTag endpoint with only the base parameters. hanler runs base
 * handling and then the base checkResponse, and getTag returns the base tag unless a patch
 * supplies one.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class OpenDialogTagRequest extends BaseCheckoutRequest {

    /**
     * Adds no state; arguments go straight to the base constructor.
     */
    public OpenDialogTagRequest(Context context, HashMap<String, String> arguments){
        super(context,arguments);
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8866, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(receiveMap);
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8867, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonMap);
        // checkResponse runs after base handling; the reply is not parsed into any field.
        checkResponse();
    }

    @Override
    public String getTag() {
        // A Robust patch may supply the tag; otherwise the base value is returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8868, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getTag();
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/npayment/setOpenDialogTag?";
    }
}
