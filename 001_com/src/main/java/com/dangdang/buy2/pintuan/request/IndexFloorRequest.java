/*
 * Fetches the pintuan index floor list, which needs no caller-set values, and parses the reply
 * into a FloorListResponse kept in the public indexFloor field. request adds only the fixed c and
 * a keys before handing the map to the base class; hanler lets the base class handle the response
 * first and parses only when checkResponse passes.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.request.ApiRequest;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class IndexFloorRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until a response passes checkResponse; later failures leave the last parsed list
     * in place.
     */
    public FloorListResponse indexFloor = null;

    public IndexFloorRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 17671, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("c", "pintuan");
        param.put("a", "index-floor");
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 17672, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        if (this.checkResponse()) {
            Gson gson = new Gson();
            String json;
            if (response instanceof JSONObject) {
                json = NBSJSONObjectInstrumentation.toString(response);
            } else {
                json = response.toString();
            }

            // IndexFloorTypeToken supplies DataWrapper<FloorListResponse>, which is why getData
            // can be cast to FloorListResponse.
            Type type = (new IndexFloorTypeToken(this)).getType();
            DataWrapper wrapper = (DataWrapper) NBSGsonInstrumentation.fromJson(gson, json, type);
            this.indexFloor = (FloorListResponse) wrapper.getData();
        }
    }
}
