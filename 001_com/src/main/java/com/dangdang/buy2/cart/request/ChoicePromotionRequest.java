/*
 * Asks the cart to apply one promotion to one cart line, using CartRequest's code-based success
 * rule. The constructor stores both ids. request adds them after the superclass fills the map, and
 * the endpoint is fixed.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class ChoicePromotionRequest extends CartRequest
{
    public static ChangeQuickRedirect patchRedirect;

    public ChoicePromotionRequest(Context context, String itemId, String promtionId)
    {
        super(context);
        this.itemId = itemId;
        // The constructor parameter is named promtionId and is stored into promotionId.
        this.promotionId = promtionId;
    }

    @Override
    public final void request(Map<String, String> params)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9063, new Class[]{Map.class}, Void.TYPE);
        if (result.isSupported)
        {
            return;
        }

        super.request(params);
        params.put("action", "choice_promotion");
        // Both ids are sent as given, including null values.
        params.put("item_id", itemId);
        params.put("promotion_id", promotionId);
    }

    @Override
    public final void hanler(JSONObject jsonObject)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 9064, new Class[]{JSONObject.class}, Void.TYPE);
        if (result.isSupported)
        {
            return;
        }

        super.hanler(jsonObject);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params)
    {
        return "/shoppingcart/mobile/choice_promotion?";
    }

    private String itemId;
    private String promotionId;
}
