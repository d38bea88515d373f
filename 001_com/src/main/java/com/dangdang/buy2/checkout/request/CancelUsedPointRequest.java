/*
 * Request bound to the cancel_used_point gateway path that, on an accepted response, parses the
 * returned checkout into mainModel. The base class carries the request flow. request simply
 * forwards to it. hanler lets the base process the response first, then parses only if
 * checkResponse passes. getGatewayUrl supplies the fixed path.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CancelUsedPointRequest extends BaseCheckoutRequest {
    /**
     * Null until a response passes checkResponse. A later response that fails the check leaves the
     * previously parsed value in place.
     */
    public CheckoutMainModel mainModel;


    public CancelUsedPointRequest(Context ctx, HashMap<String, String> apiParams) {
        super(ctx, apiParams);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void request(Map<String, String> apiParams) {
        if (PatchProxy.proxy(new Object[]{apiParams}, this, changeQuickRedirect, false, 8852, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(apiParams);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8853, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // A failed check returns before parsing, so mainModel is not replaced.
        if (!checkResponse())
            return;
        mainModel = CheckoutMainParser.parseMainModel(response);
    }

    @Override
    public final String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8854, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getTag();
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // The map is ignored: every call returns the same path, which ends with ?.
        return "/mservice-api/point/cancel_used_point?";
    }
}
