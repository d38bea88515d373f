/*
 * Fetches topic information for a product id with a "get-topic-info". It deserializes the full
 * response with Gson into BaseResponse<TopicData>, using TopicInfoTypeToken for the generic type.
 * It parses only when errorCode reads as 0, and a failed parse resets response to null.
 * getTopicInfo returns the parsed data, or a new empty TopicData so callers always get an object.
 * The product id travels as a string here, unlike the integer in TopicCommentListRequest.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.TopicData;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class TopicInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Gson gson = new Gson();
    private BaseResponse<TopicData> response = null;
    private String productId;

    public TopicInfoRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33014, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "get-topic-info");
        params.put("c", "topic");
        // The product id is sent exactly as the caller supplied it at construction.
        params.put("productId", this.productId);
        // The superclass fills in its parameters last, so any same-named key it writes takes
        // precedence.
        super.request(params);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33015, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // Because optInt returns 0 when the key is absent, a missing errorCode counts as success.
        // Other codes leave response unchanged.
        if (result.optInt("errorCode") == 0) {
            try {
                // The text form of the JSON is bound to the generic type carried by the token
                // subclass.
                response = (BaseResponse<TopicData>) NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(result),
                        new TopicInfoTypeToken(this).getType());
            } catch (Exception e) {
                // A failed parse drops any earlier result instead of leaving stale data behind.
                response = null;
                e.printStackTrace();
            }
        }
    }

    public TopicData getTopicInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33016, new Class[0], TopicData.class);
        if (proxyResult.isSupported) {
            return (TopicData) proxyResult.result;
        } else if (response != null && response.getData() != null) {
            return response.getData();
        } else {
            // A fresh empty object on each call.
            return new TopicData();
        }
    }
}
