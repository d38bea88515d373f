/*
 * Marks an article, or one comment on it, as helpful. request writes the action, article ID,
 * optional comment ID and result_format into the map before the base request runs. getErrorCode is
 * overridden only so a PatchProxy redirect can supply the value; otherwise the base code is
 * returned.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import com.dangdang.request.ApiRequest;

/**
 * 功能：设置觉得有帮助
 */
public final class SetHelpfulRequest2 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * 内容ID
     */
    private String articleId;

    /**
     * 评论ID
     */
    private String commentId;

    /**
     * @param context, articleId, commentId
     */
    public SetHelpfulRequest2(Context context, String articleId, String commentId) {
        super(context);
        this.context = context;
        this.articleId = articleId;
        this.commentId = commentId;
    }

    @Override
    public void request(Map<String, String> entityMap) {
        if (PatchProxy.proxy(new Object[]{entityMap}, this, changeQuickRedirect, false, 28051, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        entityMap.put("a", "set-helpful");
        entityMap.put("c", "feedlist");

        entityMap.put("article_id", articleId);
        // comment_id is left out when commentId is null or "", so only article_id names the
        // target.
        if (!TextUtils.isEmpty(commentId)) {
            entityMap.put("comment_id", commentId);
        }
        entityMap.put("result_format", "1");
        super.request(entityMap);
    }

    @Override
    public int getErrorCode() {
        // When the redirect handles the call, its result is unboxed as the error code; otherwise
        // super.getErrorCode() decides it.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28052, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return super.getErrorCode();
    }
}
