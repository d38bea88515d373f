/*
 * Looks up a customer-service staff member's profile and exposes it as a DDMessage.User in the
 * public staff field. request adds the user id and tenant after the base token and targets the
 * chat server host; hanler builds the user from the reply's "data" object when the code is zero.
 */
package com.dangdang.buy2.im.ui.network;

import android.content.Context;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.util.ServerHostResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取客服人员信息
 */
public final class StaffInfoRequest extends KefuBaseRequest {
	public static ChangeQuickRedirect patchRedirect164;
	private String userId;
	private int tenantId;
	/**
	 * Null until a reply with code 0 and a data object that isNullJSONObject accepts arrives.
	 */
	public DDMessage.User staff;

	public StaffInfoRequest(Context context, String userId) {
		super(context);
		this.userId = userId;
		this.tenantId = 1;
	}

	@Override
	public final void request(Map<String, String> requestParams) {
		if (PatchProxy.proxy(new Object[]{requestParams},this,patchRedirect164, false, 12902, new Class[]{Map.class}, Void.TYPE).isSupported){ 	return;}
		super.request(requestParams);
		// String.valueOf turns a null userId into the text "null".
		requestParams.put("userId", String.valueOf(userId));
		requestParams.put("tenantId", String.valueOf(tenantId));
		setDomain(ServerHostResolver.getServerHost(mContext));
	}

	@Override
	public final String getGatewayUrl(Map<String, String> urlParams) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{urlParams}, this, patchRedirect164, false, 12903, new Class[]{Map.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return basePath + "/accountService/getCustServiceStaffInfo?";
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json},this,patchRedirect164, false, 12904, new Class[]{JSONObject.class}, Void.TYPE).isSupported){ 	return;}
		super.hanler(json);

		if (isNullJSONObject(json)) {
			return;
		}
		// A missing code defaults to -1 and is treated as failure.
		int code = json.optInt("code", -1);
		if (code != 0) {
			return;
		}
		JSONObject data = json.optJSONObject("data");
		if (!isNullJSONObject(data)) {
			long staffId = data.optLong("id");
			String customerName = data.optString("nickname");
			String staffPortraitUrl = data.optString("portraitUrl");
			int star = data.optInt("star");
			// The staff id comes from "id" and the name from "nickname"; missing numbers become 0
			// and missing strings become empty text.
			staff = new DDMessage.User(2, staffId, customerName, staffPortraitUrl, star);
		}
	}
}
