/*
 * Sends the amount set through setUseMoney as use_money to the card-use gateway. It then parses
 * the reply through CheckoutMainParser into the model returned by getResult.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 使用礼品卡
 */

public final class UseMoneyRequest extends BaseCheckoutRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until a non-null reply is handled; after that it holds the model from the latest such
     * reply.
     */
    private CheckoutBaseModel<CheckoutMainModel> result;
    /**
     * Unlike the values in the other requests, this one is not turned from null into an empty
     * string.
     */
    private String useMoney;

    public UseMoneyRequest(Context context, @Nullable HashMap<String, String> hashMap) {
        super(context, hashMap);
    }

    @Override
    public final void request(Map<String, String> parameters) {

        if (PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 8839, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        super.request(parameters);
        parameters.put("use_money", useMoney);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {

        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 8840, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(jsonObject);
        // The base class has already handled the reply; for a null-like JSON only the parsing is
        // skipped, and result keeps its previous value.
        if (isNullJson(jsonObject))
            return;
        result = CheckoutMainParser.parseBaseModel(jsonObject);
    }

    public final CheckoutBaseModel<CheckoutMainModel> getResult() {
        return result;
    }

    public final void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> parameters) {

        return "/mservice-api/vcard/use?";
    }
}
