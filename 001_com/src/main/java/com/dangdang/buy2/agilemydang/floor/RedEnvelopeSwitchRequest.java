/*
 * Asks the red-envelope activity-switch endpoint whether to show the red envelope icon and pop-up,
 * and exposes the answer as public fields that hanler fills in.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class RedEnvelopeSwitchRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    public RedEnvelopeSwitchRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6553, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "red-envelope");
        params.put("a", "activity-switch");
    }

    /**
     * These fields keep their defaults, false and null, until a response with a data object
     * arrives, and they keep earlier values when a later response lacks one.
     */
    public boolean iconShow;
    public boolean pop;
    public String popImgUrl;
    public String redIcon;
    public String redClickTarget;
    public String iconClickTarget;

    @Override
    public final void hanler(JSONObject jsonObj) {
        if (PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 6554, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObj);
        JSONObject dataObj = jsonObj.optJSONObject("data");
        if (dataObj != null) {
            // optBoolean yields false for a missing flag and optString yields an empty string for
            // a missing key, so a partial data object still sets every field.
            iconShow = dataObj.optBoolean("is_icon_show");
            pop = dataObj.optBoolean("is_pop");
            popImgUrl = dataObj.optString("pop_img_url");
            redIcon = dataObj.optString("red_icon");
            iconClickTarget = dataObj.optString("icon_click_target");
            redClickTarget = dataObj.optString("red_click_target");
        }
    }
}
