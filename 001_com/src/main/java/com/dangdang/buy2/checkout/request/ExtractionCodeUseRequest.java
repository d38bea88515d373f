/*
 * Posts the amount to draw from an extraction code to its use endpoint. The amount is fixed at
 * construction, and request adds it as use_money once the base request has handled the map.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ExtractionCodeUseRequest extends BaseCheckoutRequest {
    /**
     * Kept as a string and sent unchanged, so any number formatting is left to the caller.
     */
    private String useMoney;

    public static ChangeQuickRedirect quickRedirect;

    public ExtractionCodeUseRequest(Context context, HashMap<String, String> arguments, String useMoney) {
        super(context, arguments);
        setRequestPost(true);
        this.useMoney = useMoney;
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8875, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(receiveMap);
        receiveMap.put("use_money", this.useMoney);
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8876, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // No reply fields are parsed here; callers rely on whatever the base class records.
        super.hanler(jsonMap);
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/mbook_extraction_code/use?";
    }

}
