/*
 * Sends the my-point check-in call with a device id and the stored sign_dialog_ab flag, then
 * parses the reply into a SignInPage supplied by the caller. setSignInData must be called before
 * the reply is handled, because hanler parses into that object with no null check. The caller
 * reads the result from its own SignInPage.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.buy2.silver.model.SignInPage;
import com.dangdang.core.utils.KvStore;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 奖当签到请求
 */
public final class CheckInRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	private SignInPage signInData;

	public CheckInRequest(Context context) {
		super(context);
	}

	@Override
	public final void request(Map<String, String> appendHeads) {
		if (PatchProxy.proxy(new Object[]{appendHeads}, this, changeQuickRedirect, false, 20163, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		appendHeads.put("a", "checkin");
		appendHeads.put("c", "my-point");
		appendHeads.put("td_deviceid", FMAgent.onEvent(mContext.getApplicationContext()));
		// A stored true sends "1", and false sends "0".
		appendHeads.put("dialog_ab", KvStore.getInstance().getBoolean("sign_dialog_ab") ? "1" : "0");
		super.request(appendHeads);
	}

	@Override
	public final void hanler(JSONObject responseJson) {
		if (PatchProxy.proxy(new Object[]{responseJson}, this, changeQuickRedirect, false, 20164, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		// Parsing runs before super.hanler, so the page object is already filled when the base
		// handling runs.
		signInData.parse(responseJson);
		super.hanler(responseJson);
	}

	public final void setSignInData(SignInPage signInData) {
		this.signInData = signInData;
	}

	@Override
	public final String getMockUrl() {
		return "/sign";
	}
}
