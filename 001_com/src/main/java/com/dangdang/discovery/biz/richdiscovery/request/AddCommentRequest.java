/*
 * Builds the parameters for posting a comment on an article: the constructor stores the text,
 * article ID and optional reply target, and request writes them into the shared map before handing
 * it to the base ApiRequest. A reply differs from a plain comment only by the extra to_customer_id
 * entry.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import com.dangdang.request.ApiRequest;

/**
 * 功能：添加评论
 */
public final class AddCommentRequest extends ApiRequest {
    /**
     * Static redirect passed to the PatchProxy.proxy call in request; when that call reports
     * isSupported, request returns before adding any parameter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 内容ID
     */
    private String articleId;

    /**
     * 被回复的用户ID
     */
    private String toCustomerId;

    /**
     * 评论内容
     */
    private String content;

    /**
     * @param context, comment, articleId, toCustomerId
     */
    public AddCommentRequest(Context context, String comment, String articleId, String toCustomerId) {
        super(context);
        this.content = comment;
        this.articleId = articleId;
        this.toCustomerId = toCustomerId;
    }

    @Override
    public void request(Map<String, String> entityMap) {
        if (PatchProxy.proxy(new Object[]{entityMap}, this, changeQuickRedirect, false, 28053, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        entityMap.put("a", "add-comment");
        entityMap.put("c", "feedlist");
        entityMap.put("article_id", articleId);
        entityMap.put("content", content);
        entityMap.put("pageSize", "15");
        // TextUtils.isEmpty is true for both null and "", so either value sends no to_customer_id
        // key, and all entries are in the map before super.request runs.
        if (!TextUtils.isEmpty(toCustomerId)) {
            entityMap.put("to_customer_id", toCustomerId);
        }
        entityMap.put("result_format", "1");

        super.request(entityMap);
    }
}
