/*
 * Posts a comment on an author's page, optionally as a reply to a given customer. request always
 * sends the author id and content, and adds the reply target and a replyAuthor flag only when a
 * customer id is given. hanler keeps the response's data value as a string for getCommentResult.
 */
package com.dangdang.buy2.author.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class WriteCommentRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String authorId;
    private String commentResult;
    private String content;
    /**
     * Target of the reply; null or empty means a top-level comment, sent with no toCustomerId or
     * replyAuthor parameter.
     */
    private String customerId;
    private int type;

    public WriteCommentRequest(Context paramContext, String authorId, String content,
                               int paramInt, String customerId) {
        super(paramContext);
        this.authorId = authorId;
        this.content = content;
        this.type = paramInt;
        this.customerId = customerId;
    }

    @Override
    public void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 7992, new Class[]{Map.class},
                void.class).isSupported) {
            return;
        }
        super.request(paramMap);
        paramMap.put("authorId", this.authorId);
        paramMap.put("content", this.content);
        if (!TextUtils.isEmpty(this.customerId)) {
            paramMap.put("toCustomerId", this.customerId);
            // replyAuthor is "1" when the reply target is the author, e.g. customerId "42" with
            // authorId "42", and "0" otherwise.
            if (this.customerId.equals(this.authorId)) {
                paramMap.put("replyAuthor", "1");
                return;
            }
            paramMap.put("replyAuthor", "0");
        }
    }

    @Override
    public void hanler(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 7993, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(paramJSONObject);
        // optString turns a missing data key into an empty string and converts a non-string data
        // value to its string form.
        this.commentResult = paramJSONObject.optString("data");
    }

    public final String getCommentResult() {
        return this.commentResult;
    }

    @Override
    public String getGatewayUrl(Map<String, String> paramMap) {
        return "/jcomment/author/write_comment?";
    }
}
