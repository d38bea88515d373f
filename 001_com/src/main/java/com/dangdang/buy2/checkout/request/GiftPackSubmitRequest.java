/*
 * Submits gift wrapping and greeting card choices for an order. The constructor copies the chosen
 * options into a JSON object once. request then serializes that object into the inputJson key with
 * a fixed action and passes the map to the base request, so later changes to the entity are not
 * picked up.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CurrectGiftPackEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class GiftPackSubmitRequest extends BaseCheckoutRequest {
    private CurrectGiftPackEntity giftPack;
    /**
     * Built once in the constructor and reused for every request call.
     */
    private JSONObject inputJson = new JSONObject();


    public static ChangeQuickRedirect quickRedirect;
    public GiftPackSubmitRequest(Context context,HashMap<String, String> arguments, CurrectGiftPackEntity giftPack) {
        super(context, arguments);
        this.giftPack=giftPack;
        fillPostData();
    }

    /**
     * 填充提交的数据
     */
    private void fillPostData() {
        // giftPack must be non-null here, since every value below is read from it.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Selection flags are written as 1 or 0, while isGreenPackage stays a boolean.
            this.inputJson.put("selectGiftPackage", this.giftPack.getIsSelectGiftPackage()? 1: 0);
            // A non-numeric or null packageTypeId throws NumberFormatException, which the
            // JSONException catch does not cover, so construction fails.
            this.inputJson.put("packageTypeId", Integer.parseInt(this.giftPack.getPackageTypeId()));
            this.inputJson.put("selectGreetingCard", this.giftPack.getIsSelectGreetingCard()? 1: 0);
            // With the org.json put, a null receiver, sender or message removes the key instead of
            // storing null.
            this.inputJson.put("greetingCardReceiver", this.giftPack.getGreetingCardReceiver());
            this.inputJson.put("greetingCardSender", this.giftPack.getGreetingCardSender());
            this.inputJson.put("greetingCardMessage", this.giftPack.getGreetingCardMessage());
            this.inputJson.put("orderSeqId", this.giftPack.getOrderSeqId());
            this.inputJson.put("isGreenPackage", this.giftPack.isGreenPackage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8872, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // action is set before inputJson, and both precede the base call.
        receiveMap.put("action", "get_order_flow");
        JSONObject object=this.inputJson;

        String result;
        if (!(object instanceof JSONObject)) {
            result = object.toString();
        } else {
            result = NBSJSONObjectInstrumentation.toString(object);
        }
        receiveMap.put("inputJson",result);
        super.request(receiveMap);
    }


    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/ngiftpackage/submit?";
    }
}
