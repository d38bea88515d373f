/*
 * Requests a room's missed messages for a given sequence number and converts the reply into
 * DDMessage objects. request adds room, sequence and tenant after the base token and targets the
 * chat server host, and getGatewayUrl supplies the path. hanler parses each element of the reply's
 * "data" array and appends the message to the public messages list, which the caller reads once
 * the request completes.
 */
package com.dangdang.buy2.im.ui.network;

import android.content.Context;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.ui.util.ServerHostResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取服务端缺失的聊天记录
 */
public final class MissedMessagesRequest extends KefuBaseRequest {
	public static ChangeQuickRedirect patchRedirect162;
	/**
	 * Stays empty when the reply is null, has a nonzero or missing code, or has no data array.
	 */
	public ArrayList<DDMessage> messages = new ArrayList<DDMessage>();
	private long roomId;
	private int tenantId;
	private long seq;

	public MissedMessagesRequest(Context context, long roomId, long seq) {
		super(context);
		this.roomId = roomId;
		this.seq = seq;
		tenantId = 1;
	}

	@Override
	public final void request(Map<String, String> requestParams) {
		if (PatchProxy.proxy(new Object[]{requestParams},this,patchRedirect162, false, 12896, new Class[]{Map.class}, Void.TYPE).isSupported){ 	return;}
		super.request(requestParams);
		requestParams.put("roomId", String.valueOf(roomId));
		requestParams.put("seq", String.valueOf(seq));
		requestParams.put("tenantId", String.valueOf(tenantId));
		setDomain(ServerHostResolver.getServerHost(mContext));
	}

	@Override
	public final String getGatewayUrl(Map<String, String> urlParams) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{urlParams}, this, patchRedirect162, false, 12897, new Class[]{Map.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return basePath + "/sessionService/missed?";
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect162, false, 12898, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);

		if (isNullJSONObject(json)) {
			return;
		}

		// The default of -1 makes a missing code count as failure.
		int code = json.optInt("code", -1);
		if (code != 0) {
			return;
		}

		JSONArray dataArr = json.optJSONArray("data");
		if (isNullJSONArray(dataArr)) {
			return;
		}

		for (int i = 0, size = dataArr.length(); i < size; i++) {
			JSONObject object = dataArr.optJSONObject(i);

			String content = object.optString("content");
			// Read per item; this local hides the roomId field, so each message takes the room the
			// server reports.
			long roomId = object.optLong("roomId");
			int origin = object.optInt("senderType");
			long senderId = object.optLong("senderId");
			long msgId = object.optLong("msgId");
			int type = object.optInt("contentType");
			long connId = object.optLong("connId");
			String version = object.optString("version");
			long seqId = object.optLong("seq");
			long sendTime = object.optLong("sendTime");
			// Argument order matters: contentType goes in as type and senderType as origin; seq
			// and sendTime are set afterwards because the factory does not take them.
			DDMessage message = MessageFactory.create(content, roomId, type, origin, senderId, msgId, 6, connId, version);
			message.setSeqId(seqId);
			message.setTimeStamp(sendTime);

			messages.add(message);
		}
	}
}
