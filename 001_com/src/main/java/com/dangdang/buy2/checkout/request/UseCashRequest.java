/*
 * Applies an amount of account balance to the order. The amount set through setCash goes out as
 * cust_cash_used, and a reply that passes checkResponse is parsed into mainModel.
 */
package com.dangdang.buy2.checkout.request;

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
 * 使用余额
 *
 */

public final class UseCashRequest extends BaseCheckoutRequest {
    /**
     * Starts as an empty string rather than null, so an unset amount is still a string.
     */
    private String cash = "";
    public CheckoutMainModel mainModel;

    public UseCashRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    public final void setCash(String cash) {
        this.cash = cash;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect65,false, 8772,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        // Put before super.request, so a cust_cash_used entry in extraParams replaces it.
        params.put("cust_cash_used", StringUtils.nullToEmpty(cash));
        super.request(params);
    }


    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect65,false,8773,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        // mainModel changes only when checkResponse passes; otherwise the earlier model remains.
        if (checkResponse()) {
            mainModel = CheckoutMainParser.parseMainModel(json);
        }
    }

    @Override
    public final String getTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,patchRedirect65,false,8774,new Class[0],String.class);
        if (proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        // Returns the base tag unchanged.
        return super.getTag();
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The params argument is not used.
        return "/mservice-api/balance/use_cash?";
    }


    public static ChangeQuickRedirect patchRedirect65;
}
