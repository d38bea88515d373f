/*
 * Asks whether the user has set a payment password. The call goes over HTTPS: request adds the
 * get_payment_password_isset action and getGatewayUrl points at the matching /mapi endpoint.
 * hanler stores the reply's PaymentPassIsset_flg as a string, which getPaymentPassIsset returns.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.dangdang.utils.HttpSchemeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class PaymentPasswordCheckRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null before any reply; after one, it holds the flag text, or "" when the key is absent.
     */
    private String paymentPassIsset;

    public final String getPaymentPassIsset() {
        return paymentPassIsset;
    }

    public PaymentPasswordCheckRequest(Context context) {
        super(context);
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31622, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("action", "get_payment_password_isset");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31623, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        // JSONObject.NULL.equals is true for null or the NULL sentinel, so a null reply leaves the
        // flag unchanged.
        if(JSONObject.NULL.equals(json))
            return;
        paymentPassIsset = json.optString("PaymentPassIsset_flg");
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // A result from the Robust redirect takes precedence over the URL built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31624, new Class[]{Map.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return HttpSchemeHelper.buildBaseUrl(mContext,params, "/mapi/get_payment_password_isset");
    }

}
