/*
 * Sends the user-info query for one tuanId and parses the reply's data into a list of HundredItem
 * in the public items field. setTuanId must be called before the request runs, because request
 * reads the field at that point. hanler parses only after the base handling and a passing
 * checkResponse, and getTag defers to the base tag unless PatchProxy supplies one.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.HundredItem;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class UserInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String tuanId;

    /**
     * Null until a response passes checkResponse; a failed later response keeps the previous list.
     */
    public List<HundredItem> items = null;

    public UserInfoRequest(Context context) {
        super(context);
    }

    public final void setTuanId(String tuanId) {
        this.tuanId = tuanId;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 17663, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("c", "pintuan");
        param.put("a", "user-info");
        // tuanId is always sent, through StringUtils.nullToEmpty, even when setTuanId was never
        // called.
        param.put("tuanId", StringUtils.nullToEmpty(this.tuanId));
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 17664, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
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

            Type type = (new UserInfoTypeToken(this)).getType();
            DataWrapper wrapper = (DataWrapper) NBSGsonInstrumentation.fromJson(gson, json, type);
            // UserInfoTypeToken yields DataWrapper<List<HundredItem>>, so Gson builds HundredItem
            // elements and the raw List cast holds them.
            this.items = (List) wrapper.getData();
        }
    }

    @Override
    public final String getTag() {
        // When the PatchProxy result reports support, its value is returned as the tag; otherwise
        // super.getTag() is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17665, new Class[0], String.class);
        return result.isSupported ? (String) result.result : super.getTag();
    }
}
