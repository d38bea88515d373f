/*
 * Cancels the use of golden bells on the order. On a reply that passes checkResponse, it parses
 * the updated checkout main model into mainModel. The request adds no keys of its own beyond the
 * shared checkout parameters and extras.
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
 * 取消使用金铃铛
 *
 */

public final class CancelGoldenBellRequest extends BaseCheckoutRequest {
    /**
     * Left unchanged when checkResponse fails, which means null on a new instance.
     */
    public CheckoutMainModel mainModel;

    public CancelGoldenBellRequest(Context context, @Nullable HashMap<String, String> extraParams) {
        super(context, extraParams);
    }


    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect69,false, 8785,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect69,false,8786,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        // checkResponse runs after super.hanler, so a reply with error code -1024 has already
        // started the login route before this check.
        if (checkResponse()) {
            mainModel = CheckoutMainParser.parseMainModel(json);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/ngolden_bell/cancel?";
    }


    public static ChangeQuickRedirect patchRedirect69;
}
