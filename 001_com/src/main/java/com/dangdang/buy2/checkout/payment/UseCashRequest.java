/*
 * Applies an amount of the account balance, given as a string through setCashUsed, to the order.
 * When the base checks pass, the reply is parsed into a checkout main model for the caller.
 */
package com.dangdang.buy2.checkout.payment;

import com.dangdang.buy2.checkout.request.CheckoutMainParser;
import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 使用余额支付
 */
public final class UseCashRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 用户使用的现金
     */
    private String cashUsed = "";
    public CheckoutMainModel mainModel;

    public UseCashRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    public final void setCashUsed(String cashUsed) {
        // Accepts null; request turns null into an empty string before sending.
        this.cashUsed = cashUsed;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10217, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // nullToEmpty makes cust_cash_used "" for a null amount. The key is put before the base
        // request, so an extras entry of the same name replaces it.
        params.put("cust_cash_used", StringUtils.nullToEmpty(this.cashUsed));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10218, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // The model is parsed only when checkResponse() passes; otherwise mainModel keeps its
        // earlier value.
        if (checkResponse()) {
            mainModel = CheckoutMainParser.parseMainModel(response);
        }
    }

    @Override
    public final String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10219, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getTag();
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/balance/use_cash?";
    }
}
