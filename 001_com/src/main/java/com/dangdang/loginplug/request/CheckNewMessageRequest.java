/*
 * Asks the message service whether there are new messages and saves the answer as the boolean
 * preference check_new_message in CommonPrefs. request passes its parameters through unchanged;
 * hanler reads errorCode, then data.new_data.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CheckNewMessageRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;

	private boolean hasNewMessage = false;

	public CheckNewMessageRequest(Context context) {
		super(context);
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31639, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31640, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);
		int errorCode = response.optInt("errorCode");
		if (errorCode != 0) {
			return;
		}
		JSONObject data = response.optJSONObject("data");
		if (data != null) {
			// optString gives "" for a missing key, so only a value that reads "true" sets the
			// flag; any other value clears it.
			hasNewMessage = data.optString("new_data").equals("true");
		}
		// This runs whenever errorCode is 0, even without a data object; in that case the flag
		// keeps its last value, which starts as false.
		CommonPrefs.getInstance(mContext).put("check_new_message", hasNewMessage);
	}

	@Override
	public final String getGatewayUrl(Map<String, String> params) {
		return  "/mservice-web/messageFetch/checkNew?";
	}
}
