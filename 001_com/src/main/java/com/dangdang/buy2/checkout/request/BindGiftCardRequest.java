/*
 * Binds a gift card by number and password and applies it to the current checkout, then parses the
 * reply into result and pulls out its gift-card entry. Callers set both card fields before request
 * and read the public result and giftCard fields after hanler.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定并使用礼品卡
 *
 */

public final class BindGiftCardRequest extends BaseCheckoutRequest {
    private String cardPassword; //	礼品卡密码
    private String cardNumber;
    /**
     * Stays null when the reply is null; otherwise it holds whatever parseBaseModel returns.
     */
    public CheckoutBaseModel<CheckoutMainModel> result;
    /**
     * Assigned only when result, its data and the data's gift card are all non-null; otherwise it
     * keeps its earlier value.
     */
    public GiftCardEntity giftCard;


    public BindGiftCardRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
    }


    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect66,false, 8775,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        // Both card fields go in before super.request, so an extraParams entry with the same key
        // replaces them.
        params.put("giftcard_pwd", cardPassword);
        params.put("giftcard_number", cardNumber);
        super.request(params);
    }

    @Override
    public final String getRequestUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,patchRedirect66,false,8776,new Class[0],String.class);
        if (proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        // Returns the base URL unchanged; the override only adds the PatchProxy check.
        return super.getRequestUrl();
    }


    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect66,false,8777,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        if (json == null) {
            return;
        }
        result = CheckoutMainParser.parseBaseModel(json);
        if (result != null && result.getData() != null && result.getData().getGiftCard() != null) {
            giftCard = result.getData().getGiftCard();
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/mgiftcard/bind_use?";
    }


    public static ChangeQuickRedirect patchRedirect66;
}
