/*
 * Cancels the use of a gift card, sending the use type set through setGiftCardUseType along with
 * the shared checkout parameters; nothing is parsed from the reply.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 取消使用礼品卡
 *
 */

public final class CancelGiftCardUseRequest extends BaseCheckoutRequest {
    /**
     * Null until setGiftCardUseType is called, so set it before request.
     */
    private String giftCardUseType;

    public final void setGiftCardUseType(String giftCardUseType) {
        this.giftCardUseType = giftCardUseType;
    }

    public CancelGiftCardUseRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect68,false, 8783,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        // Put before super.request, so a gift_card_use_type entry in extraParams replaces it.
        params.put("gift_card_use_type", giftCardUseType);
        super.request(params);
    }


    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect68,false, 8784,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        // Only the base handling, including the login redirect, runs here.
        super.hanler(json);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/mgiftcard/cancel?";
    }


    public static ChangeQuickRedirect patchRedirect68;
}
