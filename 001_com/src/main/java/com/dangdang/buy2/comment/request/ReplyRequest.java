/*
 * Posts a reply to a comment or to an earlier reply. The caller fills in the target and the text
 * through the setters. request() then writes the fixed keys a=reply and c=comment, plus every
 * stored field, into the parameter map before handing it to the base request. Handling of the
 * response is left entirely to the base class.
 */
package com.dangdang.buy2.comment.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class ReplyRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String replyContent;

    private String productCategory;

    private String mainProductId;

    private String productId;

    private String commentId;

    private String repliedCustId;

    private String toTopReplyId;

    /**
     * 被回复id
     */
    private String toReplyId;

    /**
     * Kept as a string and sent as isAnonymous without conversion, so the caller decides its
     * encoding.
     */
    private String anonymous;

    /**
     * 评论类型
     */
    private String commentType;

    public ReplyRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> requestParams) {
        // When a Robust patch is active for this method, PatchProxy runs the patched code and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{requestParams}, this, patchRedirect, false, 11121, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every field is put whether or not its setter was called, so an unset field goes into the
        // map with a null value.
        requestParams.put("a", "reply");
        requestParams.put("c", "comment");
        requestParams.put("productId", productId);
        requestParams.put("mainProductId", mainProductId);
        requestParams.put("replyContent", replyContent);
        requestParams.put("repliedCustId", repliedCustId);
        requestParams.put("commentId", commentId);
        requestParams.put("productCategory", productCategory);
        requestParams.put("toReplyId", toReplyId);
        requestParams.put("toTopReplyId", toTopReplyId);
        requestParams.put("isAnonymous", anonymous);
        requestParams.put("commentType", commentType);
        // super.request() runs last, so the base class receives the map with every reply parameter
        // already in it.
        super.request(requestParams);
    }

    public final void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public final void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public final void setMainProductId(String mainProductId) {
        this.mainProductId = mainProductId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setToTopReplyId(String toTopReplyId) {
        this.toTopReplyId = toTopReplyId;
    }

    public final void setToReplyId(String toReplyId) {
        this.toReplyId = toReplyId;
    }

    public final void setRepliedCustId(String repliedCustId) {
        this.repliedCustId = repliedCustId;
    }

    public final void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }


    public final void setCommentType(String commentType) {
        this.commentType = commentType;
    }

}
