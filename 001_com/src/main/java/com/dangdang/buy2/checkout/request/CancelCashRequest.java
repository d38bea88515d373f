/*
 * Cancels the use of account balance on the current order. When the reply passes checkResponse, it
 * is parsed into a new checkout main model. request and getTag add nothing beyond the base
 * behaviour and the PatchProxy check.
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

/**
 * 取消使用余额
 *
 */

public final class CancelCashRequest extends BaseCheckoutRequest {
    /**
     * Set only by hanler after a reply that passes checkResponse; otherwise it keeps its previous
     * value, which is null on a new instance.
     */
    public CheckoutMainModel mainModel;

    public CancelCashRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }


    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect64,false, 8769,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect64,false,8770,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        if (checkResponse()) {
            mainModel = CheckoutMainParser.parseMainModel(json);
        }
    }

    @Override
    public final String getTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,patchRedirect64,false,8771,new Class[0],String.class);
        if (proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        return super.getTag();
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The params argument is not used; every call returns this same path.
        return "/mservice-api/balance/cancel_cash?";
    }


    public static ChangeQuickRedirect patchRedirect64;
}
