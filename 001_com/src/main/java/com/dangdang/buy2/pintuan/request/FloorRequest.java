/*
 * Requests the pintuan index-floor list and parses it. request adds fixed c and a values, plus
 * isreco when it is non-empty. hanler runs base handling and checkResponse, turns the JSON back
 * into text and lets Gson read it as ApiResponse<FloorInfo>, keeping its data in the public floor
 * field.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import com.dangdang.buy2.pintuan.model.ApiResponse;
import com.dangdang.buy2.pintuan.model.FloorInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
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
 * 楼层列表请求.
 *
 */
@NBSInstrumented
public final class FloorRequest extends ApiRequest2 {
    /**
     * 数据
     */
    public FloorInfo floor = null;
    /**
     * 楼层是否为推荐楼层
     */
    private String isreco;

    /**
     * 构造器.
     *
     * @param context 环境
     */
    public FloorRequest(Context context) {
        super(context);
    }

    /**
     * 设置是否为推荐楼层.
     *
     * @param isreco 是否为推荐楼层
     */
    public final void setIsreco(String isreco) {
        this.isreco = isreco;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 21006, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "pintuan");
        params.put("a", "index-floor");
        // An empty or null isreco omits the key entirely instead of sending an empty value.
        if (!StringUtils.isEmpty(isreco)) {
            params.put("isreco", isreco);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 21007, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // If checkResponse fails after base handling, floor is not touched.
        super.hanler(result);
        if (!checkResponse()) {
            return;
        }
        Gson gson = new Gson();
        String json = result instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(result) : result.toString();
        // FloorTypeToken carries the generic type ApiResponse<FloorInfo> so Gson can build the
        // wrapped FloorInfo.
        Type type = new FloorTypeToken(this).getType();
        floor = ((ApiResponse<FloorInfo>) NBSGsonInstrumentation.fromJson(gson, json, type)).getData();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
