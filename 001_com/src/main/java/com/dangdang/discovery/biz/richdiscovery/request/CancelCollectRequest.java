/*
 * Asks the server to cancel a collect or buy record for one or more shops, sending the shop ids,
 * shop type and cancel type. The response is ignored: hanler is overridden with an empty body, so
 * neither the base handling nor any parsing runs.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CancelCollectRequest extends ApiRequest
{

    public static ChangeQuickRedirect changeQuickRedirect;
    private String shopIds;
    private int cancelType;
    private int shopType;

    public CancelCollectRequest(Context context, String shopIds, int cancelType, int shopType)
    {
        super(context);
        this.shopIds = shopIds;
        this.cancelType = cancelType;
        this.shopType = shopType;
    }

    @Override
    public final void request(Map<String, String> paramsMap)
    {
        if (PatchProxy.proxy(new Object[] { paramsMap }, this, changeQuickRedirect, false, 28043, new Class[] { Map.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // All parameters are added before super.request, so the base request sees them. The ints
        // are sent as decimal strings, so shopType 2 becomes "2".
        paramsMap.put("a", "cancel-collect-or-buy");
        paramsMap.put("c", "shop");
        paramsMap.put("shopIds", shopIds);
        paramsMap.put("shopType", String.valueOf(shopType));
        paramsMap.put("cancelType", String.valueOf(cancelType));

        super.request(paramsMap);
    }

    @Override
    public final void hanler(JSONObject jsobj)
    {
    }

}
