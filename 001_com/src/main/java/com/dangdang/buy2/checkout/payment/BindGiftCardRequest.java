/*
 * Binds a gift card by its number and password, which are set through the setters before the call.
 * The endpoint's reply is parsed into a checkout base model, and the card in it is exposed to the
 * caller.
 */
package com.dangdang.buy2.checkout.payment;

import com.dangdang.buy2.checkout.request.CheckoutMainParser;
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
 * 激活当当券
 */
public final class BindGiftCardRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当当券号
     */
    private String giftCardNumber;

    /**
     * Must be set before request runs; otherwise giftcard_number is put as null.
     */
    public final void setGiftCardNumber(String giftCardNumber) {
        this.giftCardNumber = giftCardNumber;
    }

    /**
     * Must be set before request runs; otherwise giftcard_pwd is put as null.
     */
    public final void setGiftCardPwd(String giftCardPwd) {
        this.giftCardPwd = giftCardPwd;
    }

    /**
     * 当当券 密码
     */
    private String giftCardPwd;
    /**
     * Whole parsed reply, or null when parsing gave nothing; callers read it after hanler
     * finishes.
     */
    public CheckoutBaseModel<CheckoutMainModel> baseModel;
    /**
     * Only set when the parsed model, its data and its gift card are all non-null; otherwise it
     * keeps its earlier value, which is null on a fresh instance.
     */
    public GiftCardEntity giftCard;

    public BindGiftCardRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10220, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Card credentials are put before the base request runs, so an extras entry with the same
        // key would replace them.
        params.put("giftcard_pwd", this.giftCardPwd);
        params.put("giftcard_number", this.giftCardNumber);
        super.request(params);
    }

    @Override
    public final String getRequestUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10221, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getRequestUrl();
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10222, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // A null response skips parsing, so baseModel and giftCard keep their earlier values.
        if (response != null) {
            this.baseModel = CheckoutMainParser.parseBaseModel(response);
            if (this.baseModel != null && this.baseModel.getData() != null && this.baseModel.getData().getGiftCard() != null) {
                this.giftCard = this.baseModel.getData().getGiftCard();
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/mgiftcard/bind_use?";
    }
}
