/*
 * Cancels use of the account balance in checkout. When the base checks pass, the reply is parsed
 * into a checkout main model for the caller to read after hanler.
 */
package com.dangdang.buy2.checkout.payment;

import com.dangdang.buy2.checkout.request.CheckoutMainParser;
import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账户余额 取消使用
 */
public final class CancelCashRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled only when checkResponse() passes; otherwise it keeps its earlier value, null on a
     * fresh instance.
     */
    public CheckoutMainModel mainModel;

    public CancelCashRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10214, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10215, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // Parsing depends on checkResponse() from the parent, which judges the reply set by
        // super.hanler; a failed check leaves mainModel untouched.
        if (checkResponse()) {
            mainModel = CheckoutMainParser.parseMainModel(response);
        }
    }

    @Override
    public final String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10216, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getTag();
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/balance/cancel_cash?";
    }
}
