/*
 * Fetches one page of earlier messages for a room and turns the reply into DDMessage objects.
 * request adds the room, sequence, page size and tenant to the shared parameters and targets the
 * chat server host, and getGatewayUrl supplies the path. hanler then parses each item of the
 * "data" array into a message and appends it to the public messages list, which the caller reads
 * afterwards.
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
 * 获取历史聊天记录
 */
public final class ChatHistoryRequest extends KefuBaseRequest {
	public static ChangeQuickRedirect patchRedirect161;
	public ArrayList<DDMessage> messages = new ArrayList<DDMessage>();
	private int pageSize;
	private String roomId;
	private int tenantId;
	private long seq;

	public ChatHistoryRequest(Context context, String roomId, long seq) {
		super(context);
		this.roomId = roomId;
		this.seq = seq;
		// Each call asks for at most 10 messages.
		pageSize = 10;
		tenantId = 1;
	}

	@Override
	public final void request(Map<String, String> requestParams) {
		if (PatchProxy.proxy(new Object[]{requestParams},this,patchRedirect161, false, 12893, new Class[]{Map.class}, Void.TYPE).isSupported){ return;}
		super.request(requestParams);
		requestParams.put("roomId", String.valueOf(roomId));
		requestParams.put("seq", String.valueOf(seq));
		requestParams.put("pageSize", String.valueOf(pageSize));
		requestParams.put("tenantId", String.valueOf(tenantId));
		setDomain(ServerHostResolver.getServerHost(mContext));
	}

	@Override
	public final String getGatewayUrl(Map<String, String> urlParams) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{urlParams}, this, patchRedirect161, false, 12894, new Class[]{Map.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// With the release prefix this gives "/kefu/sessionService/history?"; in a debug build
		// basePath is empty and the path is "/sessionService/history?".
		return basePath + "/sessionService/history?";
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect161, false, 12895, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);

		if (isNullJSONObject(json)) {
			return;
		}

		// A missing code defaults to -1, so only an explicit 0 is treated as success.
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
			// Room id is read per item and hides the field, so each message keeps the room the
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
			// senderType is passed as the origin and contentType as the type; absent numeric
			// fields arrive as 0 and absent strings as empty text.
			DDMessage message = MessageFactory.create(content, roomId, type, origin, senderId, msgId, 6, connId, version);
			message.setSeqId(seqId);
			message.setTimeStamp(sendTime);

			messages.add(message);
		}
	}
}
