/*
 * Fetches the first page, at most ten entries of type 1, from the pintuan my-tuan endpoint and
 * turns the reply into AgileOrderItem objects. hanler checks the reply with
 * ApiRequest.checkResponse, deserializes it with Gson into a PinTuanResponse using the type from
 * PinTuanTypeToken, and copies each product into the public pinTuanItems list.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileOrderItem;
import com.dangdang.buy2.agilemydang.model.PinTuanResponse;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class PinTuanListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in the constructor, so readers never see null; hanler only appends, so entries from
     * an earlier reply stay in the list.
     */
    public List<AgileOrderItem> pinTuanItems;

    public PinTuanListRequest(Context context) {
        super(context);
        this.pinTuanItems = new ArrayList<>();
    }

    @Override
    public void request(Map<String, String> map) {
        // Same Robust guard as the other requests, written as a condition around the body instead
        // of an early return.
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 6522, new Class[]{Map.class}, Void.TYPE).isSupported) {
            map.put("a", "my-tuan");
            map.put("c", "pintuan");
            map.put("type", "1");
            // Paging is fixed, so only the first page of ten is ever requested.
            map.put("pageIndex", "1");
            map.put("pageSize", "10");
            super.request(map);
        }
    }

    @Override
    public void hanler(JSONObject json) {
        // ApiRequest's own handler is not called from this method.
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 6523, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // When checkResponse rejects the reply, nothing is parsed and the list stays
            // unchanged.
            if (checkResponse()) {
                Gson gson = new Gson();
                // json is declared as a JSONObject, so any non-null reply is serialized through
                // the instrumented toString branch.
                String jsonString = !(json instanceof JSONObject) ? json.toString() : NBSJSONObjectInstrumentation.toString(json);
                // Gson needs the full target type to build the response object, and
                // PinTuanTypeToken provides PinTuanResponse.
                Type type = new PinTuanTypeToken(this).getType();
                PinTuanResponse pinTuanResponse = (PinTuanResponse) NBSGsonInstrumentation.fromJson(gson, jsonString, type);
                // The loop runs only when products is non-empty as judged by ListUtils.isEmpty.
                if (!ListUtils.isEmpty(pinTuanResponse.getProducts())) {
                    for (PinTuanResponse.PinTuanProduct pinTuanProduct : pinTuanResponse.getProducts()) {
                        // Each product is copied field by field into a new item, so a reply with
                        // three products appends three items.
                        AgileOrderItem agileOrderItem = new AgileOrderItem();
                        agileOrderItem.productId = pinTuanProduct.getProductId();
                        agileOrderItem.imageUrl = pinTuanProduct.getImageUrl();
                        agileOrderItem.price = pinTuanProduct.getPrice();
                        agileOrderItem.groupPrice = pinTuanProduct.getGroupPrice();
                        agileOrderItem.productName = pinTuanProduct.getProductName();
                        agileOrderItem.status = pinTuanProduct.getStatus();
                        agileOrderItem.orderId = pinTuanProduct.getOrderId();
                        agileOrderItem.link = pinTuanProduct.getLink();
                        this.pinTuanItems.add(agileOrderItem);
                    }
                }
            }
        }
    }

}
