/*
 * Requests the pintuan category list with no parameters beyond the fixed c and a keys, and parses
 * the reply into a TabsResponse stored in the public categoryList field. Parsing happens in hanler
 * after the base class's handling, and only when checkResponse passes; the JSON text is turned
 * into a DataWrapper whose type comes from CategoryListTypeToken.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.TabsResponse;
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
public final class CategoryListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until a response passes checkResponse, and keeps its last value if a later one
     * fails.
     */
    public TabsResponse categoryList = null;

    public CategoryListRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 17679, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's map is filled in place and then handed to the base request, so these keys
        // must be set before super.request.
        param.put("c", "pintuan");
        param.put("a", "category-list");
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 17680, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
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

            Type type = (new CategoryListTypeToken(this)).getType();
            DataWrapper wrapper = (DataWrapper) NBSGsonInstrumentation.fromJson(gson, json, type);
            this.categoryList = (TabsResponse) wrapper.getData();
        }
    }
}
