/*
 * Asks the server whether a payment password has been set and keeps the returned flag as a string.
 * The constructor hands the request to HttpSchemeHelper.configureHttps, getGatewayUrl builds the
 * address for the payment-password path, and request adds the action. hanler then stores
 * PaymentPassIsset_flg, which getPaymentPassIsset returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.utils.HttpSchemeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述:查询是否已设置支付密码
 *
 * @see ApiRequest
 */
public final class AsyncRequestDialog extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until hanler reads a non-null reply.
     */
    private String paymentPassIsset;// 返回参数

    public final String getPaymentPassIsset() {
        return paymentPassIsset;
    }

    public AsyncRequestDialog(Context context) {
        super(context);
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32395, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        paramsMap.put("action", "get_payment_password_isset");
        super.request(paramsMap);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32396, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(jsonObject);

        // JSONObject.NULL.equals is true for a null argument as well as for NULL itself, so a
        // missing reply leaves the flag unset.
        if (JSONObject.NULL.equals(jsonObject))

            return;

        this.paymentPassIsset = jsonObject.optString("PaymentPassIsset_flg");
    }

    @Override
    public String getGatewayUrl(Map<String, String> content) {
        // When PatchProxy reports the call as supported, its result is returned as the URL instead
        // of the one built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 32397, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return HttpSchemeHelper.buildBaseUrl(mContext, content, "/mapi/get_payment_password_isset");
    }

}
