/*
 * Sends a helpful vote on a book comment, carrying the book, comment and customer ids given at
 * construction plus an isHelpful flag under the write-book/set-helpful routing keys.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class HelpfulVoteRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bookId;
    private String commentId;
    private String customerId;
    /**
     * Null until setHelpful sets it to "1"; no other value is assigned in this class, so a request
     * sent before setHelpful puts null under isHelpful.
     */
    private String isHelpful;

    public HelpfulVoteRequest(Context context, String bookId, String commentId, String customerId) {
        super(context);
        this.bookId = bookId;
        this.commentId = commentId;
        this.customerId = customerId;
    }

    public final void setHelpful() {
        isHelpful = "1";
    }

    @Override
    public final void request(Map<String, String> param) {
        // All keys are put before super.request, so the base class receives the complete map.
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32782, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        param.put("c", "write-book");
        param.put("a", "set-helpful");
        param.put("bookId", bookId);
        param.put("isHelpful", isHelpful);
        param.put("commentId", commentId);
        param.put("customerId", customerId);
        super.request(param);
    }
}
