/*
 * Applies a golden bell amount, given at construction, to the order. It parses the updated
 * checkout main model from a reply that passes checkResponse.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 使用金铃铛
 *
 */

public final class GoldenBellUseRequest extends BaseCheckoutRequest {
    /**
     * Fixed for the life of the request. There is no setter, so a new request is needed for a new
     * value.
     */
    private String goldenBell;
    public CheckoutMainModel mainModel;

    public GoldenBellUseRequest(Context context, @Nullable HashMap<String, String> extraParams, String goldenBell) {
        super(context, extraParams);
        this.goldenBell = goldenBell;
    }


    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect62,false, 8881,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        super.request(params);
        // Written after the base request has filled the map, so it replaces a golden_bell_used
        // entry from extraParams.
        params.put("golden_bell_used", goldenBell);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect62,false,8882,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        if (checkResponse()) {
            // mainModel keeps its old value when the check fails.
            mainModel = CheckoutMainParser.parseMainModel(json);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/ngolden_bell/use?";
    }


    public static ChangeQuickRedirect patchRedirect62;
}
