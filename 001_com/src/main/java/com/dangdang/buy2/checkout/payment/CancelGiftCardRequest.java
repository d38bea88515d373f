/*
 * Cancels gift card use for the type given through setGiftCardUseType and leaves the reply to the
 * base handling.
 */
package com.dangdang.buy2.checkout.payment;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 当当券 取消使用
 */
public final class CancelGiftCardRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当当券使用类型
     */
    private String giftCardUseType;

    /**
     * Should be called before request; otherwise gift_card_use_type is put as null.
     */
    public final void setGiftCardUseType(String giftCardUseType) {
        this.giftCardUseType = giftCardUseType;
    }

    public CancelGiftCardRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10228, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Put before the base request runs, so an extras entry named gift_card_use_type would
        // replace it.
        params.put("gift_card_use_type", this.giftCardUseType);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10229, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/mgiftcard/cancel?";
    }
}
