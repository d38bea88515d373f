/*
 * Sends the device model, the OS version and the client id given at construction to the
 * maintainClient gateway path. The response is only debug-logged under the push_update_token tag;
 * nothing is parsed or stored.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * The type Device client update request.
 */
public final class DeviceClientUpdateRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed at construction and copied into each request's params as client_id.
     */
    private String clientId;

    /**
     * Instantiates a new Device client update request.
     *
     * @param context  the context
     * @param clientId the client id
     */
    public DeviceClientUpdateRequest(Context context, String clientId) {
        super(context);
        this.clientId = clientId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 36486,
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // Adds the device fields to the caller's map before handing it to super.request, so any
        // model, client_id or os_version entries the caller already put are overwritten.
        params.put("model", StringUtils.deviceModel);
        params.put("client_id", clientId);
        params.put("os_version", StringUtils.osVersion);// os_version 手机系统版本号
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 36487,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(object);
        // Logs the whole response body whatever its status; this override keeps no state.
        AppLogger.debug("push_update_token", "success: " + object.toString());
    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        return "/jmapi/device/maintainClient?";
    }
}
