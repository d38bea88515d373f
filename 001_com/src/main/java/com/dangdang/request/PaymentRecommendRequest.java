/*
 * Requests payment-page product recommendations for a given source and maps the response with Gson
 * into LogisticGuessOperateEntity, whose transform yields the product list and whose request id is
 * stored.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.LogisticGuessOperateEntity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class PaymentRecommendRequest extends ApiRequest {
    /**
     * Starts empty, so getProducts returns an empty list rather than null until a response is
     * parsed.
     */
    private List<BaseProductInfo> products;
    /**
     * Empty until a parsed entity supplies one through setRequestId.
     */
    private String requestId = "";
    private String imgSize = "";
    private String source = "";

    /**
     * Private, so callers go through the public constructor, which fixes imgSize to "h".
     */
    private PaymentRecommendRequest(Context context, String imgSize, String source){
        super(context);
        this.imgSize = imgSize;
        this.products = new ArrayList<>();
        this.source = source;
    }

    public PaymentRecommendRequest(Context context, String source){
        this(context, "h", source);
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("c", "recommend");
        params.put("a", "payment");
        params.put("img_size", imgSize);
        params.put("source", source);
        super.request(params);
    }
    @Override
    public final void hanler(JSONObject o) {
        super.hanler(o);
        // Exceptions are printed and swallowed, and a null entity is ignored; in both cases
        // products and requestId keep their earlier values.
        try {
            Gson gson = new Gson();
            String res = o instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(o) : o.toString();
            LogisticGuessOperateEntity entity =
                    NBSGsonInstrumentation.fromJson(gson,res, LogisticGuessOperateEntity.class);
            if(entity != null){
                setRequestId(entity.getRequest_id());
                products = entity.transform();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final List<BaseProductInfo> getProducts() {
        return products;
    }

    public final String getRequestId() {
        return requestId;
    }

    private void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
