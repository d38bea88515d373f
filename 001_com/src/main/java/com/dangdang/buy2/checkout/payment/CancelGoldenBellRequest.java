/*
 * Cancels the golden bell replacement during checkout. When the base checks pass, the reply is
 * parsed into a checkout main model that the caller reads after hanler.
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
 * 金铃替换 取消使用
 */
public final class CancelGoldenBellRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 金铃替换
     */
    public CheckoutMainModel mainModel;

    public CancelGoldenBellRequest(Context context, @Nullable HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10230, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10231, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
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
        return "/mservice-api/ngolden_bell/cancel?";
    }
}
