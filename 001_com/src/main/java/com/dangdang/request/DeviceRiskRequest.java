/*
 * Reports device identifiers to a risk endpoint. The constructor captures the OAID from
 * CommonUtils and a caller-given device id, getGatewayUrl fixes the path, and request adds the
 * identifiers to the parameter map after the base call. The reply is only passed to the base
 * class.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class DeviceRiskRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String oaid;
    private String deviceId;

    public DeviceRiskRequest(Context context, String deviceId) {
        super(context);
        // Read once at construction, so every request sent from this instance carries the value
        // found then.
        this.oaid = CommonUtils.getOaid(context);
        this.deviceId = deviceId;
    }


    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        return "/risk/data/device?";
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32778, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        // The base call runs first and the identifier keys are put into the same map afterwards.
        super.request(param);
        param.put("deviceid_td", deviceId);
        param.put("imei", CommonUtils.getDeviceId());
        // The oaid key is sent, and logged, only when a non-empty value was found.
        if (!CommonUtils.isEmptyString(oaid)) {
            param.put("oaid", oaid);
            DebugLog.debug(getClass().getSimpleName(), "oaid:" + oaid);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32779, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(json);
        if (json == null) {
            return;
        }
    }


}
