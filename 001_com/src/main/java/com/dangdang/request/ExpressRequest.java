/*
 * Asks for an order's pickup code (c=order, a=pickup-code) with the caller's parameters, which are
 * copied in last and so override the fixed c and a.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 物流：获取（重发）自提取件码。调用方传入 orderId 等参数，结果只看 errorMsg
 */
public class ExpressRequest extends ApiRequest {
    private final Map<String, String> params;

    public ExpressRequest(Context context, Map<String, String> params) {
        super(context);
        // A null map is replaced by an empty one, so putAll never receives null.
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    @Override
    public void request(Map<String, String> map) {
        map.put("c", "order");
        map.put("a", "pickup-code");
        map.putAll(params);
        super.request(map);
    }
}
