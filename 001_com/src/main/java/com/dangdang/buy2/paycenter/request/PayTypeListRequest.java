/*
 * Fetches the list of payment channels. Unlike its siblings, it overrides the two-map form of
 * request (URL params plus file-body post params) and forwards both unchanged, so no udid is added
 * here and the single-map merge in PayCenterRequest does not apply to this path. hanler runs the
 * base handler, decodes the reply through PayTypeListToken and keeps the wrapper's data as
 * payTypeData. No mock path is overridden.
 */
package com.dangdang.buy2.paycenter.request;

import android.content.Context;

import com.dangdang.buy2.paycenter.model.PrePayResult;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.core.log.DebugLog;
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
 * 新的支付中心 - 获取支付渠道列表
 * 
 *
 */
@NBSInstrumented
public final class PayTypeListRequest extends PayCenterRequest {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null until a reply has been decoded by hanler.
     */
    public PrePayResult payTypeData;

    public PayTypeListRequest(Context context) {
        super(context);
        // Set in the constructor so that sends go out as POST.
        super.setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> urlParams, Map<String, org.apache.http.entity.mime.content.FileBody> postParams) {
        // If a supporting Robust patch is present, the forward to super.request is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[]{urlParams, postParams}, this, quickRedirect, false, 17328, new Class[]{Map.class, Map.class},Void.TYPE).isSupported) {
            return;
        }
        super.request(urlParams, postParams);
    }

    @Override
    public final void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 17329, new Class[]{JSONObject.class},Void.TYPE).isSupported) {
            return;
        }
        super.hanler(obj);
        Gson gson = new Gson();
        String json = !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj);
        // PayTypeListToken carries the generic type DataWrapper<PrePayResult>, which a plain class
        // literal cannot express for Gson.
        Type type = new PayTypeListToken(this).getType();
        payTypeData = ((DataWrapper<PrePayResult>) NBSGsonInstrumentation.fromJson(gson,json, type)).getData();
        DebugLog.debug("NewPayCenter", !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj));
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/cashReceive/query/getPayTypeListWL?";
    }
}
