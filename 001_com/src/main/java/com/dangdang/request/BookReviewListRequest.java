/*
 * Builds one page of a customer's book-review list request and turns the JSON reply into a
 * BaseResponse holding a list of CommunityBookReview. Callers set the page with setPageNo before
 * request runs, because request copies pageNo into the "page" parameter at that moment.
 * parseResponse uses BookReviewListTypeToken to give Gson the full generic type. getTotalNum2
 * reads the total from the response the base class keeps.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityBookReview;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Desc: 评论列表操作类
 * <p>
 */
@NBSInstrumented
public final class BookReviewListRequest extends BasicOperate<List<CommunityBookReview>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String custId;
    /**
     * Starts at 1, so a request whose page was never set asks for the first page.
     */
    private int pageNo = 1;

    public BookReviewListRequest(Context context, String custId) {
        super(context);
        this.custId = custId;
    }

    /**
     * Returns 0 while the inherited response field is still null, otherwise that response's
     * totalNum.
     */
    public final int getTotalNum2() {
        if (response == null)
            return 0;
        return response.totalNum;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public void request(Map<String, String> params) {
        // When the Robust patch proxy reports the call as handled, the patch replaces this body
        // and no parameters are added here.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32293, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("a", "book-review-list");
        params.put("custId", custId);
        params.put("page", String.valueOf(pageNo));
        // The page size is fixed at 10 and cannot be changed from outside.
        params.put("pageSize", "10");
        params.put("imageSize", "b");
        super.request(params);
    }

    @Override
    public String getAction() {
        return "comment";
    }

    @Override
    public BaseResponse<List<CommunityBookReview>> parseResponse(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32294,
                new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // The TypeToken subclass keeps BaseResponse<List<CommunityBookReview>> intact. A plain
        // class literal would lose the element type to erasure, and Gson would then fill the list
        // with generic maps instead of CommunityBookReview objects.
        Type type = new BookReviewListTypeToken(this).getType();
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, json, type);
    }
}
