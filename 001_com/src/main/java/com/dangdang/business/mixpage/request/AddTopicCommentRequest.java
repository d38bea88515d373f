/*
 * Builds the request that posts a new comment on a topic. The constructor stores the topic id,
 * topic type id and text, request adds them to the parameter map with fixed "a" and "c" action
 * values, and getGatewayUrl returns the fixed gateway path.
 */
package com.dangdang.business.mixpage.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Desc : 新增话题评论接口
 */
public final class AddTopicCommentRequest extends ApiRequest {

    private String content;
    private String topicId;
    private String topicTypeId;

    public AddTopicCommentRequest(Context context, String topicId, String topicTypeId, String content) {
        super(context);
        this.topicId = topicId;
        this.content = content;
        this.topicTypeId = topicTypeId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1264, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.request runs first, so the values written after it replace any keys of the same
        // name that the base class put in the map.
        super.request(params);
        params.put("a", "topic-add-comment");
        params.put("c", "feedlist");
        params.put("topic_id", topicId);
        params.put("topic_type_id", topicTypeId);
        params.put("content", content);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The path is the same for every call and ignores params; the trailing "?" leaves room for
        // a query string.
        return "/community7/feedlist/topic-add-comment?";
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
