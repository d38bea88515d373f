/*
 * Fetches products similar to one product id for a given source and maps the reply into
 * BaseProductInfo items. request puts the ids and the image size option into the map before
 * calling the base request. hanler turns the whole reply into text and lets Gson build a
 * SimilarProductOperateEntity from it. From that entity it takes the request id and the
 * transformed product list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.SimilarProductOperateEntity;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 类说明： 主要用于获得相似商品的数据
 */
@NBSInstrumented
public final class SimilarProductRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId = "";
    private String source = "";
    /**
     * Starts as an empty list, so getProductList returns a list rather than null even when no
     * reply was parsed.
     */
    private List<BaseProductInfo> productList;
    private String requestId = "";

    public SimilarProductRequest(Context context, String productId, String source) {
        super(context);
        this.productId = productId;
        this.source = source;
        productList = new ArrayList<BaseProductInfo>();
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37295, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "recommend");
        params.put("a", "similar-product");
        params.put("productId", productId);
        params.put("img_size", "h");
        params.put("source", source);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37296, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        try {
            Gson gson = new Gson();
            // For a non-null reply the instanceof test always holds, so the NBS helper produces
            // the text, which Gson then parses again.
            String jsonStr = json instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(json) : json.toString();
            SimilarProductOperateEntity entity = NBSGsonInstrumentation.fromJson(gson,jsonStr,SimilarProductOperateEntity.class);
            // A null entity leaves requestId and productList as they were; otherwise the list is
            // replaced, not appended to.
            if(entity != null){
                requestId = entity.getRequest_id();
                productList = entity.transform();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    public final List<BaseProductInfo> getProductList() {
        return productList;
    }

    public final String getRequestId() {
        return requestId;
    }
}
