/*
 * Request that posts a reply to a book comment. The caller sets an InputReplyModel and the reply
 * text first; request copies the model's reply, comment and product ids into the parameters with a
 * fixed score and the current customer id, and hanler keeps the response's errorMsg.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.biz.richdiscovery.model.InputReplyModel;
import com.dangdang.request.ApiRequest2;

import java.util.Map;

import org.json.JSONObject;

public class BookCommentReplyOperate extends ApiRequest2 {
    private String replyContent;
    private InputReplyModel model;
    /**
     * Empty until a response arrives, then its errorMsg, or an empty string when that key is
     * absent.
     */
    public String errorMsg = "";

    public BookCommentReplyOperate(Context ctx) {
        super(ctx);
    }

    @Override
    public void request(Map<String, String> mapParams) {
        super.request(mapParams);
        mapParams.put("a", "reply");
        mapParams.put("c", "comment");
        // setReplyModel must have run first, since the model's fields are read with no null check.
        mapParams.put("toReplyId", model.toReplyId);
        mapParams.put("toTopReplyId", model.toTopReplyId);
        mapParams.put("replyContent", replyContent);
        mapParams.put("commentId", model.commentId);
        mapParams.put("productCategory", model.productCategory);
        mapParams.put("mainProductId", model.mainProductId);
        mapParams.put("productId", model.productId);
        mapParams.put("repliedCustId", model.repliedCustId);
        mapParams.put("score", "5.0");
        mapParams.put("commentCustId", DataHelper.getCostomId(mContext));
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        if (jsonObject != null) {
            errorMsg = jsonObject.optString("errorMsg");
        }

    }

    public void setReplyModel(InputReplyModel model) {
        this.model = model;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

}
