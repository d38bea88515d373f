/*
 * Fetches pay activity information for the new pay center. request adds the device token as udid
 * and then passes the map to PayCenterRequest, which merges any extra params before sending; the
 * constructor has already switched the request to POST. When a reply arrives, hanler runs the base
 * handler first, then decodes the JSON through ActivityToken and keeps only the wrapper's data in
 * activities. getGatewayUrl and getMockUrl return fixed paths that ignore their arguments.
 */
package com.dangdang.buy2.paycenter.request;

import android.content.Context;

import com.dangdang.buy2.paycenter.model.ActivityInfo2;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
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

/**
 * 新的支付中心 - 获取支付活动信息
 * 
 *
 */
@NBSInstrumented
public final class ActivityRequest extends PayCenterRequest {
    /**
     * Robust patch hook: when a patch bound here reports a method as supported, that method's body
     * is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null until hanler has decoded a reply, so read it only after the response is handled.
     */
    public List<ActivityInfo2> activities;

    public ActivityRequest(Context context) {
        super(context);
        // Set in the constructor so that every send from this instance is a POST.
        super.setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> urlParams) {
        if (PatchProxy.proxy(new Object[]{urlParams}, this, quickRedirect, false, 17336, new Class[]{Map.class},Void.TYPE).isSupported) {
            return;
        }

        // Writes into the caller's map, so the map must be mutable; an existing udid entry is
        // replaced.
        urlParams.put("udid", CommonUtils.getDeviceToken(this.context));
        super.request(urlParams);
    }

    @Override
    public final void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 17337, new Class[]{JSONObject.class},Void.TYPE).isSupported) {
            return;
        }

        // The base handler runs before decoding, so whatever it does to the reply happens first.
        super.hanler(obj);

        Gson gson = new Gson();
        String json = !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj);
        // A TypeToken subclass is needed because Gson can only recover the generic type
        // DataWrapper<List<ActivityInfo2>> from one.
        Type type = new ActivityToken(this).getType();
        // Other fields of the wrapper are dropped; only its data list is kept.
        activities = ((DataWrapper<List<ActivityInfo2>>) NBSGsonInstrumentation.fromJson(gson,json, type)).getData();
        DebugLog.debug("NewPayCenter", !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj));
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/cashReceive/query/queryActivity?";
    }

    @Override
    public final String getMockUrl() {
        return "/paycenter/activity";
    }
}
