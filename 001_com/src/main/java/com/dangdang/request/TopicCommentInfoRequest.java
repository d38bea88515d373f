/*
 * Fetches one topic comment by commentId. It deserializes the whole response with Gson into
 * BaseResponse<TopicCommentInfoData>, and TopicCommentInfoTypeToken carries the generic type.
 * Parsing is tried only when errorCode reads as 0. getCommentInfo returns the parsed data, or a
 * new empty TopicCommentInfoData when nothing usable was parsed. On the path that does not go
 * through a patch, callers therefore always receive an object.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.TopicCommentInfoData;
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
public final class TopicCommentInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Gson gson = new Gson();
    private BaseResponse<TopicCommentInfoData> response = null;
    private String commentId;

    public TopicCommentInfoRequest(Context context, String commentId) {
        super(context);
        this.commentId = commentId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33005, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Own keys go in before super.request, so the superclass can overwrite any key with the
        // same name.
        params.put("c", "topic");
        params.put("a", "get-topic-comment-info");
        params.put("commentId", commentId);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33006, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // optInt returns 0 for a missing errorCode, so a response without that key is treated as
        // success. Any other code leaves response unchanged.
        if (result.optInt("errorCode") == 0) {
            try {
                // The JSONObject is turned back into text for Gson. The TypeToken subclass
                // supplies the full generic type, which a plain class literal would lose to
                // erasure.
                response = (BaseResponse<TopicCommentInfoData>) NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(result),
                        new TopicCommentInfoTypeToken(this).getType());
            } catch (Exception e) {
                // A parse failure clears any earlier result, so getCommentInfo falls back to an
                // empty object.
                response = null;
                e.printStackTrace();
            }
        }
    }

    public TopicCommentInfoData getCommentInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33007, new Class[0], TopicCommentInfoData.class);
        if (proxyResult.isSupported) {
            return (TopicCommentInfoData) proxyResult.result;
        } else if (response != null && response.getData() != null) {
            return response.getData();
        } else {
            // A new instance on each call; changes to it are not stored back in this request.
            return new TopicCommentInfoData();
        }
    }
}
