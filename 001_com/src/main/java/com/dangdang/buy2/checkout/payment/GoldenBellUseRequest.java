/*
 * Applies the golden bell replacement, with the flag given at construction. When the base checks
 * pass, the reply is parsed into a checkout main model that the caller reads after hanler.
 */
package com.dangdang.buy2.checkout.payment;

import com.dangdang.buy2.checkout.request.CheckoutMainParser;
import android.content.Context;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 金铃替换 使用
 */
public final class GoldenBellUseRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 使用金铃替换
     */
    private String goldenBellUsed;
    /**
     * 金铃替换
     */
    public CheckoutMainModel mainModel;

    public GoldenBellUseRequest(Context context, @Nullable HashMap<String, String> extraParams, String goldenBellUsed) {
        super(context, extraParams);
        this.goldenBellUsed = goldenBellUsed;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10329, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // Put into the same map that was passed to super.request; the value is whatever string the
        // constructor received, null included.
        params.put("golden_bell_used", this.goldenBellUsed);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10330, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // A failed check leaves mainModel at its earlier value, null on a fresh instance.
        if (checkResponse()) {
            mainModel = CheckoutMainParser.parseMainModel(response);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/ngolden_bell/use?";
    }
}
