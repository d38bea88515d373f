/*
 * Posts a reply to a comment under the "comment" action with "a"="reply". request copies fields
 * from the constructor's RequestBookComment into the parameter map before calling the parent
 * request. parseResponse has Gson read the reply as BaseResponse<String> through
 * ReplyResponseType.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.RequestBookComment;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
public final class ReplyCommentRequest extends BasicOperate<String> {

    private RequestBookComment reply;

    public ReplyCommentRequest(Context context, RequestBookComment reply) {
        super(context);
        this.reply = reply;
    }

    @Override
    public final void request(Map<String, String> paramters) {
        paramters.put("a", "reply");
        paramters.put("commentCustId", reply.getCustId());
        paramters.put("orderId", reply.getOrderId());
        paramters.put("productId", reply.getProductId());
        paramters.put("mainProductId", reply.getMainProductId());
        paramters.put("productCategory", reply.getProductCategory());
        paramters.put("commentId", reply.getCommentId());
        paramters.put("shopId", reply.getShopId());
        paramters.put("score", reply.getScore());
        paramters.put("isAnonymous", reply.getIsAnonymous());
        // repliedCustId is sent only when non-empty; every other key is put whatever its getter
        // returns.
        if (!TextUtils.isEmpty(reply.getRepliedCustId())) {
            paramters.put("repliedCustId", reply.getRepliedCustId());
        }
        paramters.put("replyContent", reply.getReplyContent());
        // String.valueOf turns commentType into text, since the map holds only strings.
        paramters.put("commentType", String.valueOf(reply.getCommentType()));
        super.request(paramters);
    }

    @Override
    public final String getAction() {
        return "comment";
    }

    @Override
    public final BaseResponse<String> parseResponse(String response) {
        return NBSGsonInstrumentation.fromJson(new Gson(), response, new ReplyResponseType(this).getType());
    }
}
