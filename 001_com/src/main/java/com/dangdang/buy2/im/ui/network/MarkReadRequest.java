/*
 * Tells the message service that a user has read a room's messages. request adds fixed user type
 * and tenant values with the user and room ids after the base token and targets the chat server
 * host; this class does not parse the reply.
 */
package com.dangdang.buy2.im.ui.network;

import android.content.Context;

import com.dangdang.buy2.im.ui.util.ServerHostResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 标记聊天记录已读
 */
public final class MarkReadRequest extends KefuBaseRequest {
	public static ChangeQuickRedirect patchRedirect166;
	private String userId;
	private int tenantId;
	private String roomId;

	public MarkReadRequest(Context context, String userId,String roomId) {
		super(context);
		this.userId = userId;
		this.tenantId = 1;
		this.roomId = roomId;
	}

	@Override
	public final void request(Map<String, String> requestParams) {
		if (PatchProxy.proxy(new Object[]{requestParams},this,patchRedirect166, false, 12908, new Class[]{Map.class}, Void.TYPE).isSupported){ 	return;}
		super.request(requestParams);
		// User type and tenant are constants here; only userId and roomId vary per instance.
		requestParams.put("userType", "1");
		requestParams.put("tenantId", String.valueOf(tenantId));
		requestParams.put("userId", userId);
		requestParams.put("roomId", roomId);
		setDomain(ServerHostResolver.getServerHost(mContext));
	}

	@Override
	public final String getGatewayUrl(Map<String, String> urlParams) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{urlParams}, this, patchRedirect166, false, 12909, new Class[]{Map.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Release path "/kefu/msgService/markMsgRead?", debug path "/msgService/markMsgRead?".
		return basePath + "/msgService/markMsgRead?";
	}
}
