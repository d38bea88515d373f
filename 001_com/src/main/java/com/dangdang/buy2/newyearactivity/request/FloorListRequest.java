/*
 * Loads the item list of one floor. With enName and pageId set, request sends them alongside
 * controller and action. hanler turns a successful response into the public floors list by
 * unwrapping a DataWrapper<List<FloorItem>>.
 */
package com.dangdang.buy2.newyearactivity.request;

import android.content.Context;

import com.dangdang.buy2.newyearactivity.model.FloorItem;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class FloorListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private           String      enName;
    private           String      pageId;
    /**
     * Null until a response passes checkResponse; a failed check leaves any earlier list in place.
     */
    public            List<FloorItem> floors;

    public FloorListRequest(Context context) {
        super(context);
    }

    public final void setEnName(String enName) {
        this.enName = enName;
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 17179, new Class[]{Map.class}, Void.TYPE).isSupported){
            return;
        }
        params.put("c", "my-activity-page");
        // Same action as FloorContentRequest and FloorDetailRequest; only the parsing in hanler
        // tells the replies apart.
        params.put("a", "floor-content");
        // The setters must run before request, since the ids are read here; an unset id reaches
        // StringUtils.nullToEmpty as null.
        params.put("enName", StringUtils.nullToEmpty(enName));
        params.put("pageId", StringUtils.nullToEmpty(pageId));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if(PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 17180, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        if (checkResponse()){
            Gson gson = new Gson();
            String data = json instanceof JSONObject? NBSJSONObjectInstrumentation.toString(json):json.toString();
            Type type = new FloorListTypeToken(this).getType();
            // The whole response is serialized to text and parsed with the list type from
            // FloorListTypeToken, so each element of data becomes a FloorItem.
            DataWrapper<List<FloorItem>> wrapper = (DataWrapper<List<FloorItem>>) NBSGsonInstrumentation.fromJson(gson, data, type);
            floors = wrapper.getData();
        }
    }

}
