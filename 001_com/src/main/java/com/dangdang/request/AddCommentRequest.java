/*
 * Builds the parameters for posting a comment on a feed article. The constructor fixes the
 * article, text and target customer, the two setters can optionally point the comment at a reply,
 * and request fills the map before handing it to the parent.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class AddCommentRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String articleId;
    private String content;
    private String customerId;
    private String replyId;
    private String topReplyId;

    public AddCommentRequest(Context context, String content, String articleId, String customer_id) {
        super(context);
        this.content = content;
        this.articleId = articleId;
        this.customerId = customer_id;
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public final void setTopReplyId(String top_reply_id) {
        this.topReplyId = top_reply_id;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When the hot-patch proxy reports the call as handled, nothing below runs and the map is
        // left untouched.
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32658, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("a", "add-comment");
            params.put("c", "feedlist");
            params.put("article_id", this.articleId);
            params.put("content", this.content);
            params.put("to_customer_id", this.customerId);
            // replyId and topReplyId are put as they stand, so they are null unless the setters
            // ran before this call.
            params.put("to_reply_id", this.replyId);
            params.put("to_top_reply_id", this.topReplyId);
            super.request(params);
        }
    }
}
