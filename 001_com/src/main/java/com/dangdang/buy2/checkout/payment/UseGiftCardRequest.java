/*
 * Applies a gift card to the amount payable, with the use type set through setters before request.
 * After the base handling, it records the reply's errorCode and turns a non-empty giftCard object
 * into a GiftCardEntity with Gson. The type comes from GiftCardTypeToken, and the JSON string is
 * produced through the NBS instrumentation wrappers.
 */
package com.dangdang.buy2.checkout.payment;

import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 当当券 使用
 */
@NBSInstrumented
public final class UseGiftCardRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 支付金额
     */
    private String moneyPayable;

    /**
     * Should be set before request; otherwise dangdang_money_payable is put as null.
     */
    public final void setMoneyPayable(String moneyPayable) {
        this.moneyPayable = moneyPayable;
    }

    public final void setGiftCardUseType(String giftCardUseType) {
        this.giftCardUseType = giftCardUseType;
    }

    /**
     * 当当券使用类型
     */
    private String giftCardUseType;
    /**
     * Set only when the reply has a non-empty giftCard object; an empty or missing one leaves the
     * earlier value.
     */
    private GiftCardEntity giftCard;
    /**
     * Holds the reply's errorCode, or -1 when the field is missing.
     */
    public int errorCode;

    public UseGiftCardRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10325, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both keys are put before the base request, so extras with the same names replace them.
        params.put("dangdang_money_payable", moneyPayable);
        params.put("gift_card_use_type", giftCardUseType);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10326, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // Read before the gift card check, so errorCode is updated even when the reply has no
        // card.
        errorCode = response.optInt("errorCode", -1);
        JSONObject giftCardJSON = response.optJSONObject("giftCard");
        // An empty or missing giftCard object returns early, without touching giftCard.
        if (StringUtils.isJsonEmpty(giftCardJSON)) {
            return;
        }
        Gson gson = new Gson();
        // A new Gson parses the object's string form into a GiftCardEntity, using the type
        // captured by GiftCardTypeToken.
        giftCard = (GiftCardEntity) NBSGsonInstrumentation.fromJson(gson, giftCardJSON instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(giftCardJSON) : giftCardJSON.toString(), new GiftCardTypeToken(this).getType());
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/mgiftcard/use_giftcard?";
    }
}
