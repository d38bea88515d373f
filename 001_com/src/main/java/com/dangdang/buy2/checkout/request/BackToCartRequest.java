/*
 * Sends the chosen item ids to the back-to-cart endpoint and parses the reply into a checkout
 * model. Callers set the ids with setItemIds before request runs, and read result after hanler.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;
import android.util.Log;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BackToCartRequest extends BaseCheckoutRequest {
    public CheckoutBaseModel<CheckoutMainModel> result;
    private String itemIds;

    public static ChangeQuickRedirect quickRedirect;

    public BackToCartRequest(Context context, HashMap<String, String> arguments) {
        super(context, arguments);
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8858, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both keys go into the map before the base request sees it; without setItemIds the
        // item_ids value is null.
        receiveMap.put("result_format", "1");
        receiveMap.put("item_ids", this.itemIds);
        super.request(receiveMap);
    }


    public final void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8859, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null reply returns before base handling, leaving result as it was.
        if (jsonMap == null) {
            return;
        }
        super.hanler(jsonMap);
        // result is replaced on every non-null reply; no response check gates the parse here.
        this.result = CheckoutMainParser.parseBaseModel(jsonMap);
        Log.d("CheckoutOperate", "结算数据完成");
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/norder/backToCart?";
    }

}
