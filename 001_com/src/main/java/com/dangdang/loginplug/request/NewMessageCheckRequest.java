/*
 * Asks the message service whether new messages exist and stores the answer in KvStore's common
 * store under check_new_message. The endpoint path is chosen by the is_new_message_domain flag,
 * read from KvStore on every getGatewayUrl call. request() adds no parameters of its own.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * Name：检查新消息
 */
public final class NewMessageCheckRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept across responses on the same instance. A successful response without a data object
     * stores whatever an earlier response set, or false at first.
     */
    private boolean hasNewMessage = false;

    /**
     * Instantiates a new New message check request.
     *
     * @param context the context
     */
    public NewMessageCheckRequest(Context context) {
        super(context);
    }

    /**
     * Request.
     *
     * @param params the params
     */
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 36473, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 36474, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(object);
        // A nonzero errorCode ends handling before KvStore is written, so the value stored by an
        // earlier check stays.
        if (object.optInt("errorCode") != 0) {
            return;
        }
        if (object.optJSONObject("data") != null) {
            // Only the exact string "true" counts. "TRUE", "1" or a missing new_data (optString
            // gives an empty string) all yield false.
            hasNewMessage = object.optJSONObject("data").optString("new_data").equals("true");
        }
        KvStore.putCommon("check_new_message", hasNewMessage);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 36475,
                new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        boolean newDomain = KvStore.getInstance().getBoolean("is_new_message_domain");
        if (newDomain) {
            return "/jmapi/messageFetch/checkNew?";
        }
        return "/mservice-web/messageFetch/checkNew?";
    }
}
