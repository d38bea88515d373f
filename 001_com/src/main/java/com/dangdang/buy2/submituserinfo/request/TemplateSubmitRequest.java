/*
 * Posts filled-in template content to the API and keeps the server's data string. The constructor
 * switches the request to POST. setFormContent and setFormParams must run before request, which
 * adds the fixed action and controller keys, the content and the extra parameters. hanler fills
 * result only when checkResponse accepts the reply.
 */
package com.dangdang.buy2.submituserinfo.request;

import android.content.Context;

import com.dangdang.buy2.submituserinfo.model.ResponseWrapper;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class TemplateSubmitRequest extends ApiRequest {
    /**
     * This stays null until a reply passes checkResponse.
     */
    public String result;
    HashMap<String, String> formParams;
    private String formContent;
    public static ChangeQuickRedirect redirect;

    public final void setFormParams(HashMap<String, String> formParams) {
        this.formParams = formParams;
    }

    public TemplateSubmitRequest(Context context) {
        super(context);
        this.setRequestPost(true);
    }

    public final void setFormContent(String formContent) {
        this.formContent = formContent;
    }

    @Override
    public final void request(Map<String, String> mapping) {
        if (PatchProxy.proxy(new Object[]{mapping}, this, redirect, false, 20250, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        mapping.put("a", "submit-template-content");
        mapping.put("c", "training");
        // A null formContent goes out as an empty string, so the key is always sent.
        mapping.put("formContent", StringUtils.nullToEmpty(this.formContent));
        // These are added after the fixed keys, so a caller entry named formContent, a or c
        // overrides them.
        if (formParams != null) {
            mapping.putAll(formParams);
        }
        super.request(mapping);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, redirect, false, 20251, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        if(checkResponse()) {
            Gson gson = new Gson();
            Type type = new SubmitResultTypeToken(this).getType();
            // Nothing catches a Gson exception here, so one thrown for a body whose data is not a
            // string leaves hanler.
            ResponseWrapper<String> wrapper = (ResponseWrapper<String>) NBSGsonInstrumentation.fromJson(gson, object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString(), type);
            result = wrapper.getData();
        }
    }
}
