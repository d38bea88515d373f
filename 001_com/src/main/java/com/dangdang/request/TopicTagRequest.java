/*
 * Fetches the tag data for a topic with a "get-topic-tab". It deserializes the full response with
 * Gson into BaseResponse<TopicTagData> through TopicTagTypeToken. It parses only when errorCode
 * reads as 0, and a failed parse resets response to null. getTopicTag returns the parsed data, or
 * a new empty TopicTagData when nothing usable is stored. On the unpatched path, callers therefore
 * never receive null.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.TopicTagData;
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
public final class TopicTagRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Gson gson = new Gson();
    private BaseResponse<TopicTagData> response = null;
    private String topicId;

    public TopicTagRequest(Context context, String topicId) {
        super(context);
        this.topicId = topicId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33011, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Own keys are put before super.request, so the superclass can replace any key with the
        // same name.
        params.put("a", "get-topic-tab");
        params.put("c", "topic");
        params.put("topicId", this.topicId);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33012, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // A missing errorCode reads as 0 and is parsed. A non-zero code skips parsing and keeps
        // any earlier response.
        if (result.optInt("errorCode") == 0) {
            try {
                // Gson needs the token subclass to know the type argument of BaseResponse, which
                // is otherwise erased.
                response = (BaseResponse<TopicTagData>) NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(result), new TopicTagTypeToken(this).getType());
            } catch (Exception e) {
                // Clearing makes getTopicTag fall back to an empty object after a failed parse.
                response = null;
                e.printStackTrace();
            }
        }
    }

    public TopicTagData getTopicTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33013, new Class[0], TopicTagData.class);
        if (proxyResult.isSupported) {
            return (TopicTagData) proxyResult.result;
        } else if (response != null && response.getData() != null) {
            return response.getData();
        } else {
            // A new empty object on each call.
            return new TopicTagData();
        }
    }
}
