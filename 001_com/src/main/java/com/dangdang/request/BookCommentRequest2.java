/*
 * Builds the query for one long comment's details and turns the JSON reply into a
 * BaseResponse<BookCommentInfo>. request copies the identifiers from the RequestBookComment given
 * at construction into params, picks an image size from the screen height, and only then hands the
 * map to the superclass. parseResponse passes any "task" object in the reply to the task
 * dispatcher, then has Gson decode the whole string through BookCommentTypeToken2. Both methods
 * first ask PatchProxy whether a patch takes the call, and return at once if it does.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.BookCommentInfo;
import com.dangdang.model.RequestBookComment;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取长评详情
 */
@NBSInstrumented
public final class BookCommentRequest2 extends BasicOperate<BookCommentInfo> {
    /**
     * Static hook read by PatchProxy.proxy for every instance; calls are identified by the ids
     * 32365 and 32366.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read on each request call, so it must be non-null by then.
     */
    private RequestBookComment request;

    public BookCommentRequest2(Context context, RequestBookComment request) {
        super(context);
        this.request = request;
    }

    @Override
    public void request(Map<String, String> params) {
        // When a patch handles the call, params stay untouched and super.request is never reached.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32365, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "get-long-comment-info");
        params.put("commentCustId", request.getCustId());
        params.put("productId", request.getProductId());
        params.put("mainProductId", request.getMainProductId());
        params.put("productCategory", request.getProductCategory());
        params.put("commentId", request.getCommentId());
        // A height above 1200 asks for size "b" and 1200 or less for "s"; for example, 1920 gives
        // "b" and 800 gives "s".
        if (CommonUtils.getScreenHeight(mContext) > 1200) {
            params.put("custSize", "b");
        } else {
            params.put("custSize", "s");
        }
        // Runs last, so the superclass receives the map with every entry above already in it.
        super.request(params);
    }

    @Override
    public BaseResponse<BookCommentInfo> parseResponse(String result) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32366, new Class[]{String.class}, BaseResponse.class);
        if (patchProxyResult.isSupported) {
            return (BaseResponse) patchProxyResult.result;
        }
        try {
            // If the reply is not valid JSON, the error is only printed, and Gson still parses the
            // same string below.
            JSONObject jsonObj = NBSJSONObjectInstrumentation.init(result);
            JSONObject task = jsonObj.optJSONObject("task");
            // optJSONObject yields null when "task" is missing or is not an object, and
            // JSONObject.NULL equals null, so the dispatcher runs only for a real task object; it
            // receives the whole reply, not just that object.
            if (!JSONObject.NULL.equals(task)) {
                //  处理任务
                TaskEventDispatcher.getInstance().handleJsonString(result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // The token keeps the generic argument, so Gson builds BookCommentInfo data rather than
        // plain maps.
        BaseResponse<BookCommentInfo> tmpResult = (BaseResponse<BookCommentInfo>) NBSGsonInstrumentation.fromJson(gson, result, new BookCommentTypeToken2(this).getType());
        return tmpResult;
    }

    @Override
    public String getAction() {
        return "comment";
    }
}
