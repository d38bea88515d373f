/*
 * Toggles whether points are used for the given cart lines, judging success through CartRequest's
 * code rule. The selected flag chooses both the action and the endpoint. The response is only
 * passed to the superclass.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class CheckPointRequest extends CartRequest
{
    public static ChangeQuickRedirect patchRedirect;

    public CheckPointRequest(Context context, String itemIds, boolean selected)
    {
        super(context);
        this.itemIds = itemIds;
        // Stores into this class's own private fields, declared at the end, which are separate
        // from any fields in CartRequest.
        this.checked = selected;
    }

    @Override
    public final void request(Map<String, String> params)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9061, new Class[]{Map.class}, Void.TYPE);
        if (result.isSupported)
        {
            return;
        }

        super.request(params);
        // Put after the superclass call, so this action overrides any action it set. For example,
        // selected true gives check_point and /shoppingcart/mobile/check_point?.
        params.put("action", this.checked ? "check_point" : "uncheck_point");
        params.put("item_ids", itemIds);
    }

    @Override
    public final void hanler(JSONObject jsonObject)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 9062, new Class[]{JSONObject.class}, Void.TYPE);
        if (result.isSupported)
        {
            return;
        }
        super.hanler(jsonObject);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params)
    {
        return this.checked ? "/shoppingcart/mobile/check_point?" : "/shoppingcart/mobile/uncheck_point?";
    }

    private String itemIds;
    private boolean checked;
}
