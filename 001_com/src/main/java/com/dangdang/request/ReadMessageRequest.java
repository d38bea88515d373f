/*
 * Marks a message as read by sending its type, message and relation IDs with the read_message
 * action. Call setReadParams before request; otherwise all three go out as empty strings.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class ReadMessageRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
    private String messageTypeId = "";
    private String msgId = "";
    private String relationId = "";
    private Context context;

	public ReadMessageRequest(Context ctx) {
		super(ctx);
		context = ctx;
	}

	/**
	 * 设置读取消息的参数
	 * 
	 * @param typeId
	 *            类型ID
	 * @param msgId
	 *            消息ID
	 * @param relationId
	 *            关联ID
	 */
	public final void setReadParams(String typeId, String msgId, String relationId) {
		// Values are stored as given, with no empty check and no PatchProxy hook, so a null
		// argument replaces the empty default.
		this.messageTypeId = typeId;
			this.msgId = msgId;
			this.relationId = relationId;
	}
    @Override
    public final void request(Map<String, String> querys) {
        if (PatchProxy.proxy(new Object[]{querys}, this, patchRedirect, false, 32859, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        querys.put("action", "read_message");
        querys.put("message_type_id", messageTypeId);
        querys.put("msg_id", msgId);
        querys.put("relation_id", relationId);
        super.request(querys);
    }
}
