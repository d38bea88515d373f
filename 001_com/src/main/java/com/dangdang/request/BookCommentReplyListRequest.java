/*
 * Requests one page of replies to a book comment and parses the response into bookCommentList with
 * Gson. The constructor fixes the comment, the page and the page size. request copies the comment
 * identity, paging and comment type into the parameters before handing them to the superclass.
 * hanler later fills the public bookCommentList field.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.BookCommentList;
import com.dangdang.model.RequestBookComment;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class BookCommentReplyListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int page;
    private int pageSize;
    private RequestBookComment commentRequest;
    public BookCommentList bookCommentList;
    public boolean loaded;

    public BookCommentReplyListRequest(Context context, RequestBookComment commentRequest, int page, int pageSize) {
        super(context);
        this.commentRequest = commentRequest;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37136, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "reply-list");
        params.put("c", "comment");
        params.put("commentId", commentRequest.getCommentId());
        params.put("productId", commentRequest.getProductId());
        params.put("mainProductId", commentRequest.getMainProductId());
        params.put("productCategory", commentRequest.getProductCategory());
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("commentType", commentRequest.getCommentType());
        // Screens wider than 1200 pixels ask for size "b" and others for "s"; for example, 1440
        // gives "b" and 1080 gives "s".
        if (StringUtils.getScreenWidth(mContext) > 1200) {
            params.put("custSize", "b");
        } else {
            params.put("custSize", "s");
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 37137, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty response, or an empty data object, returns without calling super.hanler,
        // and bookCommentList keeps its previous value.
        if (StringUtils.isEmptyJsonObject(jsonObject)) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        if (StringUtils.isEmptyJsonObject(data)) {
            return;
        }
        Gson gson = new Gson();
        // data is declared as JSONObject, so for any non-null value the instanceof test passes and
        // the instrumented toString produces the JSON text. The type token supplies
        // BookCommentList as the target type.
        bookCommentList = (BookCommentList) NBSGsonInstrumentation.fromJson(gson, !(data instanceof JSONObject) ?
                data.toString() : NBSJSONObjectInstrumentation.toString(data), new BookCommentListTypeToken(this).getType());
        // super.hanler runs only after parsing, so by the time the superclass handles the
        // response, bookCommentList is already set.
        super.hanler(jsonObject);
    }
}
