/*
 * Sends a request to check or uncheck cart lines, chosen by the checked flag given to the
 * constructor. request writes the action and the id strings, then calls the superclass.
 * getGatewayUrl picks the endpoint that matches the same flag. The response is only passed on to
 * ApiRequest2.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class CheckItemRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;
    private String itemIds = "";
    private String batchIds = "";
    private boolean checked = true;

    public CheckItemRequest(Context context, String itemIds, String batchIds, boolean checked)
    {
        super(context);
        this.itemIds = itemIds;
        this.batchIds = batchIds;
        // The constructor values replace the field defaults, so a null id string is stored as
        // given.
        this.checked = checked;
    }

    @Override
    public final void request(Map<String, String> params)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9051, new Class[]{Map.class}, Void.TYPE);
        if (result.isSupported)
        {
            return;
        }

        // The action and the URL both follow checked. For example, false gives cart_uncheck_item
        // and /shoppingcart/mobile/uncheck_item?.
        params.put("action", this.checked ? "cart_check_item" : "cart_uncheck_item");
        params.put("item_ids", itemIds);
        params.put("batch_ids", batchIds);
        // Unlike the other cart requests here, the keys are put before the superclass call.
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 9052, new Class[]{JSONObject.class}, Void.TYPE);
        if (result.isSupported)
        {
            return;
        }
        super.hanler(jsonObject);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params)
    {
        return this.checked ? "/shoppingcart/mobile/check_item?" : "/shoppingcart/mobile/uncheck_item?";
    }
}
