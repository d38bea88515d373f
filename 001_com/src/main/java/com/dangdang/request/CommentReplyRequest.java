/*
 * Posts a reply to a product comment. Callers fill in the product, order, shop and customer ids,
 * the score and the reply text through the setters. request then puts every field into the
 * parameter map under a camel-case key, alongside the fixed "reply" and "comment" values, and
 * passes the map to super.request. This class does not override response handling, so results are
 * handled by ApiRequest.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 发表评论回复
 */
public final class CommentReplyRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String productId;
    private String mainProductId;
    private String replyContent;
    private String repliedCustId;
    private String commentId;
    private String orderId;
    private String shopId;
    private String productCategory;
    private String score;
    private String commentCustId;
    private String toReplyId;
    private String toTopReplyId;

    public CommentReplyRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> map) {
        // If the patch proxy reports the call as handled, the whole body is skipped, including
        // super.request.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32677, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every key is written unconditionally, so any field whose setter was never called is
        // passed to map.put as null. All entries are in place before super.request receives the
        // map.
        map.put("a", "reply");
        map.put("c", "comment");
        map.put("productId", productId);
        map.put("mainProductId", mainProductId);
        map.put("replyContent", replyContent);
        map.put("repliedCustId", repliedCustId);
        map.put("commentId", commentId);
        map.put("orderId", orderId);
        map.put("shopId", shopId);
        map.put("productCategory", productCategory);
        map.put("score", score);
        map.put("commentCustId", commentCustId);
        map.put("toReplyId", toReplyId);
        map.put("toTopReplyId", toTopReplyId);

        super.request(map);
    }

	/* SETTER() */

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setRepliedCustId(String repliedCustId) {
        this.repliedCustId = repliedCustId;
    }

    public void setMainProductId(String mainProductId) {
        this.mainProductId = mainProductId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentCustId(String commentCustId) {
        this.commentCustId = commentCustId;
    }

    public void setToTopReplyId(String toTopReplyId) {
        this.toTopReplyId = toTopReplyId;
    }

    public void setToReplyId(String toReplyId) {
        this.toReplyId = toReplyId;
    }

}
