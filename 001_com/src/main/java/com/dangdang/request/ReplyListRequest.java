/*
 * Requests one page of replies to a book comment and parses the reply's "data" object into a
 * BookCommentList stored in commentList. The comment, product and type identifiers come from the
 * RequestBookComment passed to the constructor, along with the page number and page size. request
 * sends them with a size code picked from screen height. hanler fills commentList and then hands
 * the reply to the base class.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BookCommentList;
import com.dangdang.model.RequestBookComment;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

/**
 * Desc:评论回复列表接口
 */
@NBSInstrumented
public final class ReplyListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int pageSize;
    private RequestBookComment commentRequest;
    public BookCommentList commentList;
    public boolean hasMore;
    /**
     * Set once in the constructor and never changed by a setter, so fetching another page needs a
     * new request.
     */
    private int pageNo;

    public ReplyListRequest(Context ct, RequestBookComment request, int pageNo, int getPageSize) {
        super(ct);
        this.commentRequest = request;
        this.pageNo = pageNo;
        this.pageSize = getPageSize;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32291, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("a", "reply-list");
        params.put("c", "comment");
        // Each identifier is read from commentRequest when request runs, so that object must be
        // non-null by then.
        params.put("commentId", commentRequest.getCommentId());
        params.put("productId", commentRequest.getProductId());
        params.put("mainProductId", commentRequest.getMainProductId());
        params.put("productCategory", commentRequest.getProductCategory());
        params.put("page", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("commentType", commentRequest.getCommentType());
        // The test is strictly greater than 1200: a height of 1920 sends "b", while exactly 1200
        // sends "s".
        if (CommonUtils.getScreenHeight(mContext) > 1200) {
            params.put("custSize", "b");
        } else {
            params.put("custSize","s");
        }
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32292, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        // Returning here also skips super.hanler, so a null reply, or one without a data object,
        // gets no base handling and commentList is left unchanged.
        if (CommonUtils.isNullJson(json)) {
            return;
        }
        JSONObject dataJson = json.optJSONObject("data");
        if (CommonUtils.isNullJson(dataJson)) {
            return;
        }
        Gson gson = new Gson();
        Type type = new ReplyListTypeToken(this).getType();
        // The data object is turned back into a JSON string and parsed again by Gson into the
        // BookCommentList type from ReplyListTypeToken.
        commentList = (BookCommentList) NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(dataJson), type);
        // The base handling runs only after commentList has been assigned.
        super.hanler(json);
    }

}
