/*
 * Fetches an activity page's basic info. request tags the parameters with controller and action
 * and hands them to ApiRequest, and hanler parses a successful response into pageInfo. Callers
 * read the public pageInfo field after the response has been handled.
 */
package com.dangdang.buy2.newyearactivity.request;

import android.content.Context;

import com.dangdang.buy2.newyearactivity.model.ActivityPage;
import com.dangdang.buy2.pintuan.model.DataWrapper;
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
public final class FloorBasicInfoRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;
    public ActivityPage pageInfo;

    public FloorBasicInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 17181, new Class[]{Map.class}, Void.TYPE).isSupported){
            return;
        }
        // The caller's map is changed in place; an empty map goes out as c=my-activity-page and
        // a=floor-basic-info.
        params.put("c", "my-activity-page");
        params.put("a", "floor-basic-info");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if(PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 17182, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        if (checkResponse()){
            Gson gson = new Gson();
            // The whole response object, not a sub-field, is turned back into text and parsed as
            // DataWrapper<ActivityPage>, whose data becomes pageInfo. When checkResponse fails,
            // pageInfo keeps its previous value, which is null on a fresh request.
            String data = json instanceof JSONObject? NBSJSONObjectInstrumentation.toString(json):json.toString();
            Type type = new FloorBasicInfoTypeToken(this).getType();
            DataWrapper<ActivityPage> wrapper = (DataWrapper<ActivityPage>) NBSGsonInstrumentation.fromJson(gson, data, type);
            pageInfo = wrapper.getData();
        }
    }
}
