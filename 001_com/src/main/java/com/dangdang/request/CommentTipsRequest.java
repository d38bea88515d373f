/*
 * Fetches comment tips. request adds "a"="word" before the parent request runs, and getAction
 * names the "comment" action. parseResponse has Gson build a BaseResponse<CommentTips>, with
 * TipsResponseType carrying the generic type that a plain Class object would lose to erasure.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommentTips;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
public final class CommentTipsRequest extends BasicOperate<CommentTips> {

    public CommentTipsRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> paramters) {
        paramters.put("a", "word");
        super.request(paramters);
    }

    @Override
    public final String getAction() {
        return "comment";
    }

    @Override
    public final BaseResponse<CommentTips> parseResponse(String response) {
        return NBSGsonInstrumentation.fromJson(new Gson(), response, new TipsResponseType(this).getType());
    }
}
