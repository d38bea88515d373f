/*
 * POST request to /cashReceive/query/queryPinTuanActivity. It adds the device udid to its
 * parameters and parses each reply into a DataWrapper of GroupBuyInfo, keeping the wrapped data in
 * the public activity field. The raw reply is then logged under the NewPayCenter tag.
 */
package com.dangdang.buy2.paycenter.request;

import android.content.Context;

import com.dangdang.buy2.paycenter.model.GroupBuyInfo;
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
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取活动信息
 */
@NBSInstrumented
public final class PinTuanActivityRequest extends PayCenterRequest {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Replaced on every handled reply with the data taken from the parsed wrapper.
     */
    public GroupBuyInfo activity;

    public PinTuanActivityRequest(Context context) {
        super(context);
        // POST is set once in the constructor, so each request from this object uses it.
        setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 17344, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // udid comes from CommonUtils.getDeviceToken for this request's context and is added
        // before the base request runs.
        params.put("udid", CommonUtils.getDeviceToken(context));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 17345, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Unlike GroupBannerRequest, parsing here does not wait for a checkResponse test; every
        // reply is mapped.
        Gson gson = new Gson();
        String data;
        if (json instanceof JSONObject) {
            data = NBSJSONObjectInstrumentation.toString(json);
        } else {
            data = json.toString();
        }
        Type type = new PinTuanActivityTypeToken(this).getType();
        // The type token gives Gson the generic DataWrapper of GroupBuyInfo type, which a plain
        // class literal could not express.
        DataWrapper<GroupBuyInfo> wrapper = (DataWrapper<GroupBuyInfo>) NBSGsonInstrumentation.fromJson(gson, data, type);
        activity = wrapper.getData();
        // The reply is logged after parsing, using the same instrumented toString choice as above.
        if (json instanceof JSONObject) {
            DebugLog.debug("NewPayCenter", NBSJSONObjectInstrumentation.toString(json));
        } else {
            DebugLog.debug("NewPayCenter", json.toString());
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The path is fixed and does not depend on params.
        return "/cashReceive/query/queryPinTuanActivity?";
    }
}
