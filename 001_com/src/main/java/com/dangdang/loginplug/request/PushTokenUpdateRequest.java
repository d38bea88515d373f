/*
 * Reports the app version, the device model, a fixed app type of 1 and the OS version to the
 * miDataManage maintain path. The response is only debug-logged under push_update_token, without
 * being parsed.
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
 * The type Push token update request.
 */
public final class PushTokenUpdateRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Instantiates a new Push token update request.
     *
     * @param context the context
     */
    public PushTokenUpdateRequest(Context context) {
        super(context);
    }

    /**
     * Request.
     *
     * @param params the params
     */
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 36478,
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }

        // The version name is looked up through the application context, so the result does not
        // depend on which kind of Context mContext holds.
        params.put("appVersion", StringUtils.getVersionName(mContext.getApplicationContext()));
        params.put("model", StringUtils.deviceModel);
        params.put("appType", "1");
        params.put("osVersion", StringUtils.osVersion);
        // The fields are put before super.request so they are part of the map the base class
        // receives. Same-named entries from the caller are overwritten.
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 36479,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(object);
        AppLogger.debug("push_update_token", "success: " + object.toString());

    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        return "/jmapi//miDataManage/maintain?";
    }
}
