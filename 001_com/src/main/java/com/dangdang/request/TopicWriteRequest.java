/*
 * Posts a comment on a topic for a product with a "write-topic-comment". It URL-encodes the text
 * before adding it to the parameters. When errorCode reads as 0, the whole response is parsed with
 * Gson into a TopicWriteData through TopicWriteTypeToken. A parse failure resets that result to
 * null.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.TopicWriteData;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class TopicWriteRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Gson gson = new Gson();
    @SuppressWarnings("unused")
    private TopicWriteData response = null;
    private String productId;
    private String topicId;
    private String content;

    public TopicWriteRequest(Context context, String productId, String topicId, String content) {
        super(context);
        this.productId = productId;
        this.topicId = topicId;
        this.content = content;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33017, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "write-topic-comment");
        params.put("c", "topic");
        params.put("productId", this.productId);
        params.put("topicId", this.topicId);
        // The one-argument URLEncoder.encode turns spaces into "+" and other unsafe characters
        // into %XX escapes; for example, "a b" becomes "a+b".
        params.put("content", URLEncoder.encode(this.content));
        // The superclass adds its parameters after these, and its values win on any key clash.
        super.request(params);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33018, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // A missing errorCode reads as 0, so the response is parsed. A non-zero code leaves the
        // earlier value in place.
        if (result.optInt("errorCode") == 0) {
            try {
                // The target type here is TopicWriteData itself, not a BaseResponse wrapper as in
                // the other topic requests.
                response = (TopicWriteData) NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(result),
                        new TopicWriteTypeToken(this).getType());
            } catch (Exception e) {
                response = null;
                e.printStackTrace();
            }
        }
    }
}
