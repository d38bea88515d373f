/*
 * Builds the request that marks a topic comment as helpful. The constructor stores the topic id,
 * topic type id and comment id, request writes them into the parameter map next to fixed "a" and
 * "c" values, and getGatewayUrl always returns the same topic-set-helpful path.
 */
package com.dangdang.business.mixpage.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Desc : 点赞话题评论接口
 */
public class SetTopicHelpfulRequest extends ApiRequest {

    private String topicId;
    private String topicTypeId;
    private String commentId;

    public SetTopicHelpfulRequest(Context context, String topicId, String topicTypeId, String commentId) {
        super(context);
        this.topicId = topicId;
        this.commentId = commentId;
        this.topicTypeId = topicTypeId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1265, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, so a key set below overrides any base value with the
        // same name.
        super.request(params);
        params.put("a", "topic-set-helpful");
        params.put("c", "feedlist");
        params.put("topic_id", topicId);
        params.put("topic_type_id", topicTypeId);
        // The same three ids supplied to the constructor are sent on every call, as plain strings
        // with no checks on them.
        params.put("comment_id", commentId);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/community7/feedlist/topic-set-helpful?";
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
