/*
 * Applies a gift card to the order. Callers set the payable amount and use type through the
 * setters, and request adds both before handing the map to the base request. hanler records the
 * reply's errorCode and, when present, the giftCard object, which Gson maps into GiftCardEntity.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.core.utils.CommonUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class GiftCardUseRequest extends BaseCheckoutRequest {
    /**
     * Both strings stay null unless their setter runs before request, and are then sent as null.
     */
    private String dangdangMoneyPayable;
    private String giftCardUseType;

    public final void setDangdangMoneyPayable(String dangdangMoneyPayable) {
        this.dangdangMoneyPayable = dangdangMoneyPayable;
    }

    public final void setGiftCardUseType(String giftCardUseType) {
        this.giftCardUseType = giftCardUseType;
    }

    private GiftCardEntity giftCard;
    /**
     * Set on every handled reply; it is -1 when the reply has no errorCode or the value cannot be
     * read as an int.
     */
    public int errorCode;

    public static ChangeQuickRedirect quickRedirect;

    public GiftCardUseRequest(Context context, HashMap<String, String> arguments) {
        super(context, arguments);

    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8877, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The keys are placed before the base call, so the base request already sees them.
        receiveMap.put("dangdang_money_payable", this.dangdangMoneyPayable);
        receiveMap.put("gift_card_use_type", this.giftCardUseType);
        super.request(receiveMap);
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8878, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonMap);
        this.errorCode = jsonMap.optInt("errorCode", -1);
        // isNullJson decides whether the giftCard object gets parsed; when it returns early,
        // giftCard keeps its previous value.
        JSONObject objcet = jsonMap.optJSONObject("giftCard");
        if (CommonUtils.isNullJson(objcet)) {
            return;
        }
        Gson localGson = new Gson();
        String json;
        if (!(objcet instanceof JSONObject)) {
            json = objcet.toString();
        } else {
            json = NBSJSONObjectInstrumentation.toString(objcet);
        }
        // The token subclass passes GiftCardEntity to Gson as the target type.
        Type type = new GiftCardUseTypeToken(this).getType();
        this.giftCard = (GiftCardEntity) NBSGsonInstrumentation.fromJson(localGson, json, type);
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/mgiftcard/use_giftcard?";
    }

}
