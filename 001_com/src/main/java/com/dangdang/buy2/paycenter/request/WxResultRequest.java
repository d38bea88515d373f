/*
 * Fetches the pay result information after a WeChat payment. request adds the device token as udid
 * and forwards the map to PayCenterRequest, which merges extra params, and the constructor has
 * already set the request to POST. hanler runs the base handler, decodes the reply through
 * WxResultToken and keeps the wrapper's data as result. The gateway and mock paths are fixed
 * strings.
 */
package com.dangdang.buy2.paycenter.request;

import android.content.Context;

import com.dangdang.buy2.paycenter.model.OrderDetail;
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
 * 新的支付中心 - 获取微信返回结果
 * 
 *
 */
@NBSInstrumented
public final class WxResultRequest extends PayCenterRequest {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null until hanler has decoded a reply.
     */
    public OrderDetail result;

    public WxResultRequest(Context context) {
        super(context);
        // Set in the constructor so that every send is a POST.
        super.setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> urlParams) {
        // A supporting Robust patch takes over the whole method, skipping both the udid put and
        // the send.
        if (PatchProxy.proxy(new Object[]{urlParams}, this, quickRedirect, false, 17340, new Class[]{Map.class},Void.TYPE).isSupported) {
            return;
        }
        // Writes into the caller's map, so the map must be mutable; an existing udid entry is
        // replaced.
        urlParams.put("udid", CommonUtils.getDeviceToken(this.context));
        super.request(urlParams);
    }

    @Override
    public final void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 17341, new Class[]{JSONObject.class},Void.TYPE).isSupported) {
            return;
        }

        super.hanler(obj);

        Gson gson = new Gson();
        String json = !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj);
        // WxResultToken carries the generic type DataWrapper<OrderDetail>, which Gson needs and a
        // class literal cannot give.
        Type type = new WxResultToken(this).getType();
        // The wrapper is discarded once its data has been taken.
        result = ((DataWrapper<OrderDetail>) NBSGsonInstrumentation.fromJson(gson,json, type)).getData();
        DebugLog.debug("NewPayCenter", !(obj instanceof JSONObject)?obj.toString():NBSJSONObjectInstrumentation.toString(obj));
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/cashReceive/query/getWxPayResultInfo?";
    }

    @Override
    public final String getMockUrl() {
        return "/paycenter/result_info";
    }

}
