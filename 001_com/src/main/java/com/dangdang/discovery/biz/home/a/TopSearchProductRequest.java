/*
 * Fetches one page of the hot-browse ranking for a category path and keeps the parsed result as a
 * TopSearchModel. The caller fixes the path and page number at construction, and the page size is
 * 10. When the base class hands over a reply, hanler passes successful ones to parseResponse. That
 * method reads the whole JSON with Gson and stores the transformed model for getProductModel.
 */
package com.dangdang.discovery.biz.home.a;

import android.content.Context;

import com.dangdang.business.model.TopSearchModel;
import com.dangdang.business.model.TopSearchProductEntity;
import com.dangdang.business.model.TopSearchProductItemInfo;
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
 * Top Search Product Request
 */
@NBSInstrumented
public final class TopSearchProductRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    private TopSearchModel<TopSearchProductItemInfo> productModel;

    private String categoriesPath = "";

    private int page = 1;

    private int pageSize = 10;

    public TopSearchProductRequest(Context context, String categoriesPath, int page) {
        super(context);
        this.categoriesPath = categoriesPath;
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 31182, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These are put before super.request, so a base value under the same name would replace
        // them.
        params.put("a", "hot-browse-bang");
        params.put("categoriesPath", categoriesPath);
        // Numbers are sent as decimal strings, so page 2 becomes "2".
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("imageSize", "b");
        params.put("c", getAction());
        super.request(params);
    }

    /** Parses a successful reply (errorCode 0) as a whole into the page model. */
    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // optInt gives 0 when errorCode is missing, so a reply without that field is also parsed.
        if (json.optInt("errorCode") == 0) {
            parseResponse(json.toString());
        }
    }

    public final BaseResponse<TopSearchProductEntity> parseResponse(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 31183, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        Type type = new TopSearchProductTypeToken(this).getType();
        BaseResponse<TopSearchProductEntity> data = (BaseResponse<TopSearchProductEntity>) NBSGsonInstrumentation.fromJson(gson, s, type);
        // transform turns the entity into the model callers read; hanler ignores the returned
        // response, so this field is the only result kept.
        productModel = data.getData().transform();
        return data;
    }

    public final TopSearchModel<TopSearchProductItemInfo> getProductModel() {
        return productModel;
    }

    public final int getPageSize() {
        return pageSize;
    }


    public final String getAction() {
        return "faxian";
    }
}
