/*
 * Cancels the stored-value card on the checkout and parses the reply into a base model, which is
 * read through getResult. It adds no parameters of its own; the inherited request builds the whole
 * map.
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

public final class CancelVcardRequest extends BaseCheckoutRequest {
    private CheckoutBaseModel<CheckoutMainModel> result;

    public CancelVcardRequest(Context context, @Nullable HashMap<String, String> extraParams) {
        super(context, extraParams);
    }


    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect73,false,8801,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        // An empty JSON reply returns before parsing, leaving result as it was (null on a new
        // instance).
        if (isNullJson(json)) {
            return;
        }
        result = CheckoutMainParser.parseBaseModel(json);
    }


    public final CheckoutBaseModel<CheckoutMainModel> getResult() {
        return result;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The params argument is ignored and the path is fixed.
        return "/mservice-api/vcard/cancel?";
    }


    public static ChangeQuickRedirect patchRedirect73;
}
