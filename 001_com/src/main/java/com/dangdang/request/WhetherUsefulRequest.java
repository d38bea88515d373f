/*
 * Sends a like or dislike for a comment, or for a reply to one, and reads the server's code and
 * tips from the data object in the reply.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 点赞或者踩
 */
public final class WhetherUsefulRequest extends ApiRequest {
    /**
     * 商品id
     */
    private String productId;
    /**
     * 主商品id
     */
    private String mainProductId;
    /**
     * 评论id
     */
    private String commentId;
    /**
     * 回复id
     */
    private String replyId;
    /**
     * Sent as commentType "1" when true and "0" otherwise.
     */
    private boolean commentTypeFlag;

    public static ChangeQuickRedirect patchRedirect;
    /**
     * 是否有用
     */
    private boolean useful;
    /**
     * 是否没用
     */
    private boolean useless;
    /**
     * Sent as the from parameter; it stays "content" unless setSource replaces it.
     */
    private String source = "content";
    /**
     * 消息
     */
    public String tips;
    /**
     * 返回码
     */
    public int code;

    public WhetherUsefulRequest(Context context, String productId, String mainProductId, String commentId) {
        super(context);
        this.productId = productId;
        this.mainProductId = mainProductId;
        this.commentId = commentId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32147, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        params.put("c", "comment");
        params.put("a", "whether-useful");
        params.put("productId", productId);
        params.put("mainProductId", mainProductId);
        params.put("commentId", commentId);
        params.put("commentType", (commentTypeFlag? "1": "0"));

        // markUseful and markUseless each clear the other flag, so at most one of the two keys is
        // sent; if neither was called, both are left out.
        if (useful) {
            params.put("isUseful", "1");
        }
        if (useless) {
            params.put("isUseless", "1");
        }
        // TextUtils.isEmpty treats null as empty, so replyId is sent only when it has text.
        if (!TextUtils.isEmpty(replyId)) {
            params.put("replyId", replyId);
        }

        params.put("from", source);

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jObject) {
        if (PatchProxy.proxy(new Object[]{jObject}, this, patchRedirect, false, 32148, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jObject);

        JSONObject jData = jObject.optJSONObject("data");
        // optJSONObject returns null when data is missing or is not an object, and
        // JSONObject.NULL.equals(null) is true, so in that case code and tips keep their previous
        // values.
        if (!jData.NULL.equals(jData)) {
            // A missing code reads as 0, which isSuccess counts as success.
            code = jData.optInt("code", 0);
            tips = jData.optString("tips");
        }
    }

    public final void markUseless() {
        useless = true;
        useful = false;
    }

    public final void markUseful() {
        useless = false;
        useful = true;
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public final boolean isUseful() {
        return useful;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final boolean isRateLimited() {
        // True only for the reply codes 3011 and 3012; any other code, including 0, gives false.
        return code == 3011 || code == 3012;
    }

    public final boolean isSuccess() {
        return code == 0;
    }

    public final void setCommentTypeFlag(boolean commentTypeFlag) {
        this.commentTypeFlag = commentTypeFlag;
    }
}
