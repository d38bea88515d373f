/*
 * Fetches one page of the hot search word ranking for a category path, five entries per page, and
 * keeps the parsed result. hanler sends replies whose errorCode is 0 to parseResponse, which
 * deserializes the whole JSON with Gson and converts the entity to a TopSearchModel. It also
 * copies the reply's remain value into the model's countdown field and records totalPage for the
 * caller.
 */
package com.dangdang.discovery.biz.home.a;

import android.content.Context;

import com.dangdang.business.model.TopSearchModel;
import com.dangdang.business.model.TopSearchTopicEntity;
import com.dangdang.business.model.TopSearchTopicItemInfo;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

/**
 * Top Search Topic Request.
 */
@NBSInstrumented
public final class TopSearchTopicRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    private TopSearchModel<TopSearchTopicItemInfo> topicModel;

    private int page = 1;

    private int pageSize = 5;

    /**
     * Zero until a successful reply is parsed; after that, the page count the server reported.
     */
    public int totalPage = 0;

    // 请求参数
    private String catPath;

    public TopSearchTopicRequest(Context context, String catPath, int page) {
        super(context);
        this.catPath = catPath;
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 31184, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "hot-search-word-bang");
        // Sent under the lower-case name catpath, unlike the categoriesPath name used by the
        // product request.
        params.put("catpath", catPath);
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("imageSize", "b");
        params.put("isNew", "1");
        params.put("c", getAction());
        super.request(params);
    }

    /** Parses a successful reply (errorCode 0) as a whole into the page model. */
    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // A missing errorCode reads as 0 through optInt, so such a reply is parsed too.
        if (json.optInt("errorCode") == 0) {
            parseResponse(json.toString());
        }
    }

    public final BaseResponse<TopSearchTopicEntity> parseResponse(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 31185, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        Type type = new TopSearchTopicTypeToken(this).getType();
        BaseResponse<TopSearchTopicEntity> data = (BaseResponse<TopSearchTopicEntity>) NBSGsonInstrumentation.fromJson(gson, s, type);
        topicModel = data.getData().transform();
        // remain and totalPage live on the response wrapper rather than on the entity, so they are
        // copied over after transform.
        topicModel.mCountDownTimer = data.remain;
        totalPage = data.totalPage;
        return data;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final TopSearchModel<TopSearchTopicItemInfo> getTopicModel() {
        return topicModel;
    }

    public final String getAction() {
        return "faxian";
    }
}
