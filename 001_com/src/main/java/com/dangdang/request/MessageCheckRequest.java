/*
 * Checks the message service for unread messages through a fixed gateway path. hanler exposes the
 * result in the public fields hasNewMessage and newMessageCount, and saves the flag in CommonPrefs
 * under "check_new_message" when errorCode is 0.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class MessageCheckRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    public boolean hasNewMessage = false;
    public String newMessageCount = "";

    public MessageCheckRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params){
        if( PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32639, new Class[]{Map.class}, Void.TYPE).isSupported )
        {
            return;
        }
        super.request(params);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> paramsMap) {
        // Ignores paramsMap and always returns the same path, ending in '?'.
        return "/mservice-web/messageFetch/checkNum?";
    }

    @Override
    public final void hanler(JSONObject response) {
        if( PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 32640, new Class[]{JSONObject.class}, Void.TYPE).isSupported )
        {
            return;
        }

        super.hanler(response);

        // A missing errorCode reads as 0 and is treated as success.
        int errorCode = response.optInt("errorCode");

        if (errorCode != 0) {
            // Returns before the prefs write, so a failed check leaves the stored flag unchanged.
            return;
        }

        JSONObject jsonData = response.optJSONObject("data");
        if (jsonData != null) {
            // Only the text "true" sets the flag; optString also turns a boolean true into "true".
            hasNewMessage = jsonData.optString("is_new").equals("true");
            String number = jsonData.optString("number");
            // Both "" and "0" become "", so "5" stays "5" but a zero count reads as empty.
            if (TextUtils.isEmpty(number) || "0".equals(number)){
                newMessageCount = "";
            } else {
                newMessageCount = number;
            }
        }

        // Runs even when data is missing; then hasNewMessage keeps its prior value, which is false
        // on a fresh instance.
        CommonPrefs.getInstance(mContext).put("check_new_message", hasNewMessage);
    }

}
