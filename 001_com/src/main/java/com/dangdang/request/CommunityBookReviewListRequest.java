/*
 * Requests one page of a customer's book reviews and parses the response into a BaseResponse
 * holding the review list. setPage picks the page, which starts at 1. request adds the action,
 * customer id, paging and image size, and parseResponse deserializes the raw JSON with Gson.
 * getTotalNum reads totalNum from the parsed response kept by the superclass.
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

import java.util.List;
import java.util.Map;

@NBSInstrumented
public final class CommunityBookReviewListRequest extends BasicOperate<List<CommunityBookReview>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int page = 1;
    private String custId;

    public CommunityBookReviewListRequest(Context context, String custId) {
        super(context);
        this.custId = custId;
    }

    public final int getTotalNum() {
        // Returns 0 until a response has been parsed.
        return response == null ? 0 : response.totalNum;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37138, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "book-review-list");
        params.put("custId", custId);
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10 and the image size at "b".
        params.put("pageSize", "10");
        params.put("imageSize", "b");
        super.request(params);
    }

    @Override
    public final BaseResponse<List<CommunityBookReview>> parseResponse(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37139, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // The type token carries the full generic type BaseResponse<List<CommunityBookReview>>, so
        // Gson builds the list elements as CommunityBookReview. An installed patch may return its
        // own result before this point.
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, json, new CommunityBookReviewResponseType(this).getType());
    }

    @Override
    public final String getAction() {
        return "comment";
    }
}
