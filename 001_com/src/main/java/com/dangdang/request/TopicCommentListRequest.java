/*
 * Fetches one page of comments for a topic and product, with a fixed page size of 10. Like the
 * other topic requests here, it parses the whole response with Gson into
 * BaseResponse<TopicCommentData> through TopicCommentListTypeToken. It parses only when errorCode
 * reads as 0. getCommentList returns the parsed data, or a fresh empty TopicCommentData if parsing
 * failed or was skipped. A new request instance is needed for each page, because page is set only
 * by the constructor.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.TopicCommentData;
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
public final class TopicCommentListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Gson gson = new Gson();
    private BaseResponse<TopicCommentData> response = null;
    private String topicId;
    private int productId;
    private int page;
    private int pageSize;

    public TopicCommentListRequest(Context context, String topicId, int productId, int page) {
        super(context);
        this.topicId = topicId;
        this.productId = productId;
        this.page = page;
        // Set only here and never changed, so every request from this class asks for 10 items.
        this.pageSize = 10;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33008, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "topic");
        params.put("a", "get-topic-comment-list");
        params.put("topicId", this.topicId);
        // Numbers become decimal strings; for example, productId 0 is sent as "0" and page 2 as
        // "2".
        params.put("productId", String.valueOf(this.productId));
        params.put("page", String.valueOf(this.page));
        params.put("pageSize", String.valueOf(this.pageSize));
        // The superclass runs after these puts, so any key it writes under the same name replaces
        // the value here.
        super.request(params);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33009, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // A missing errorCode reads as 0 and is parsed. Any other code skips parsing and keeps the
        // previous response.
        if (result.optInt("errorCode") == 0) {
            try {
                // Round-trips the JSONObject through text so Gson can bind it to the generic type
                // the token supplies.
                response = (BaseResponse<TopicCommentData>) NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(result),
                        new TopicCommentListTypeToken(this).getType());
            } catch (Exception e) {
                // Clearing response makes getCommentList return an empty object instead of data
                // from an earlier page.
                response = null;
                e.printStackTrace();
            }
        }
    }

    public TopicCommentData getCommentList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33010, new Class[0],
                TopicCommentData.class);
        if (proxyResult.isSupported) {
            return (TopicCommentData) proxyResult.result;
        } else if (response != null && response.getData() != null) {
            return response.getData();
        } else {
            // Empty fallback that callers can use without a null check; it is rebuilt on every
            // call.
            return new TopicCommentData();
        }
    }
}
