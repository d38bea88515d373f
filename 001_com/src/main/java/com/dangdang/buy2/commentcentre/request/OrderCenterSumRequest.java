/*
 * Requests the order-centre comment summary and maps the reply's data object onto a CommentInfo
 * with Gson. request adds the action name and sends the query; hanler parses the reply, and
 * getCommentInfo exposes the result.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.buy2.commentcentre.model.CommentInfo;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class OrderCenterSumRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private CommentInfo commentInfo;

    public OrderCenterSumRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11700, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the action key is added; every other parameter comes from the caller's map.
        params.put("action", "order_center_sum");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11701, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);


        if (isNullJSONObject(response)) {
            return;
        }

        JSONObject data = response.optJSONObject("data");
        // An empty reply or a missing data object leaves commentInfo as it was, which is null
        // before any successful parse.
        if (data == null) {
            return;
        }


        Gson g = new Gson();
        // data is always a JSONObject here, so the instrumented toString branch runs, and Gson
        // then reads that JSON text into CommentInfo.
        commentInfo = NBSGsonInstrumentation.fromJson(g, (!(data instanceof JSONObject) ? data.toString() : NBSJSONObjectInstrumentation.toString(data)), CommentInfo.class);
    }

    /**
     * Null until hanler has parsed a reply that carries data.
     */
    public final CommentInfo getCommentInfo() {
        return commentInfo;
    }
}
