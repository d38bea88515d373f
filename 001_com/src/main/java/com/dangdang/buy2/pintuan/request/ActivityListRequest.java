/*
 * Builds the query for an activity list by tab and page, then parses the response into a
 * TabListResponse held in the public activityList field. Callers set the tabs with setTabs before
 * the request runs, because request reads those fields when filling the map. hanler runs the base
 * handling first and parses only when checkResponse passes, going from JSONObject to JSON text to
 * a DataWrapper typed by ActivityListTypeToken.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.TabListResponse;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;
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
public final class ActivityListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String page;
    private String secondTabId;
    private String firstTabId;

    public TabListResponse activityList;

    public ActivityListRequest(Context context) {
        super(context);
    }

    /**
     * Values are only stored; nothing is checked until request puts them into the query.
     */
    public final void setTabs(String page, String firstTabId, String secondTabId) {
        this.page = page;
        this.firstTabId = firstTabId;
        this.secondTabId = secondTabId;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 17673, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("c", "pintuan");
        param.put("a", "activity-list-v2");
        // page and secondTabId are added only when non-empty, but firstTabId is always put; with
        // setTabs("", "5", null) the map gets firstTabId=5 and neither page nor secondTabId.
        if (!StringUtils.isNullOrEmpty(this.page)) {
            param.put("page", StringUtils.nullToEmpty(this.page));
        }

        param.put("firstTabId", StringUtils.nullToEmpty(this.firstTabId));
        if (!StringUtils.isNullOrEmpty(this.secondTabId)) {
            param.put("secondTabId", StringUtils.nullToEmpty(this.secondTabId));
        }

        // These keys must be in the map before super.request receives it; the caller's map is
        // changed in place.
        param.put("img_size", "h");
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 17674, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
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

            Type type = (new ActivityListTypeToken(this)).getType();
            // If checkResponse fails, activityList keeps its previous value, null on a fresh
            // request.
            DataWrapper wrapper = (DataWrapper) NBSGsonInstrumentation.fromJson(gson, json, type);
            this.activityList = (TabListResponse) wrapper.getData();
        }
    }
}
