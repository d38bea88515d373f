/*
 * Fetches a free coupon and maps the whole JSON reply with Gson into a CheckoutBaseModel of
 * BackGiveCouponModel. The request adds no keys of its own, and the parsed model lands in result
 * once hanler has run.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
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
public final class FreeCouponRequest extends BaseCheckoutRequest {
    public CheckoutBaseModel<BackGiveCouponModel> result;


    public static ChangeQuickRedirect quickRedirect;

    /**
     * arguments is marked nullable and is passed straight to the base constructor.
     */
    public FreeCouponRequest(Context context, @Nullable HashMap<String, String> arguments) {
        super(context, arguments);

    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8860, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(receiveMap);
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8861, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonMap);
        // A new Gson instance is made per reply; the reply is turned back into text because Gson
        // reads strings, not JSONObject trees.
        Gson localGson = new Gson();
        String json;
        if (!(jsonMap instanceof JSONObject)) {
            json = jsonMap.toString();
        } else {
            // Serialization goes through the NBS instrumentation helper rather than a plain
            // toString.
            json = NBSJSONObjectInstrumentation.toString(jsonMap);
        }
        // The token subclass carries the full generic type, so Gson fills the inner
        // BackGiveCouponModel instead of leaving raw maps.
        Type type = new FreeCouponTypeToken(this).getType();
        this.result = (CheckoutBaseModel) NBSGsonInstrumentation.fromJson(localGson, json, type);
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/coupon/getFreeCoupon?";
    }

}
