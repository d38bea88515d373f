/*
 * Sends a useful or useless vote on a comment, or on a reply when setReplyId has been called, and
 * reads back a result code and tip text. Callers pick the vote with markUseful or markUseless,
 * which always set the two flags to opposite values, before request builds the parameters. hanler
 * then fills code and tips for isSuccess and isLimitReached.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class CommentUsefulRequest extends ApiRequest2 {

    private String productId, mainProductId, commentId, replyId, from = "content";
    /**
     * useful and useless both start false, so a request sent before either mark method carries
     * neither isUseful nor isUseless.
     */
    private boolean positive, useful, useless;
    public String tips;
    public int code;

    public CommentUsefulRequest(Context context, String product, String mainProduct, String commentId) {
        super(context);
        this.productId = product;
        this.mainProductId = mainProduct;
        this.commentId = commentId;
    }

    public final void setPositive(boolean positive) {
        this.positive = positive;
    }

    public final void markUseless() {
        useful = false;
        useless = true;
    }

    public final boolean isUseful() {
        return useful;
    }

    public final void markUseful() {
        useful = true;
        useless = false;
    }

    @Override
    public void hanler(JSONObject data) {
        super.hanler(data);
        JSONObject dataObj = data.optJSONObject("data");
        // JSONObject.NULL.equals is true for a Java null, so when there is no "data" object, code
        // and tips keep their earlier values, which for code is 0 on a new request.
        if (!JSONObject.NULL.equals(dataObj)) {
            // A missing "code" counts as 0, which isSuccess treats as success.
            code = dataObj.optInt("code", 0);
            tips = dataObj.optString("tips");
        }

    }


    @Override
    public void request(Map<String, String> paramters) {
        paramters.put("c", "comment");
        paramters.put("a", "whether-useful");
        paramters.put("productId", productId);
        paramters.put("mainProductId", mainProductId);
        paramters.put("commentId", commentId);
        paramters.put("commentType", positive ? "1" : "0");
        if (useful) {
            paramters.put("isUseful", "1");
        }
        if (useless) {
            paramters.put("isUseless", "1");
        }
        if (!TextUtils.isEmpty(replyId)) {
            paramters.put("replyId", replyId);
        }
        paramters.put("from", from);
        super.request(paramters);
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public final boolean isLimitReached() {
        return code == 3012 || code == 3011;
    }

    public final boolean isSuccess() {
        return code == 0;
    }

    public final void setFrom(String from) {
        this.from = from;
    }
}
