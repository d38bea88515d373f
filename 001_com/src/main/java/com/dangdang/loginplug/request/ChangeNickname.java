/*
 * Sends a nickname change with the action user_change_nickname, the isUpdate flag and the
 * URL-encoded nickname. It then records errorMessage, errorCode and status from the reply. Every
 * reply is first handed to the TaskEventDispatcher singleton's handleJson.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest2;

public final class ChangeNickname extends ApiRequest2
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String nickname;
	private String updateFlag;
	public String errorMessage;
	public String errorCode;
	public boolean status;

	public ChangeNickname(Context mContext, String nickname, String updateFlag)
	{
		super(mContext);
		this.nickname = nickname;
		this.updateFlag = updateFlag;
	}

	@Override
	public final void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36449,new Class[]{Map.class},void.class).isSupported)return;
		super.request(params);
		params.put("action", "user_change_nickname");
		params.put("isUpdate", updateFlag);
		// URLEncoder.encode without a charset uses the platform default encoding. For example, a
		// space becomes + and non-ASCII characters become percent escapes.
		params.put("nick_name", URLEncoder.encode(nickname));
	}

	@Override
	public final void hanler(JSONObject data)
	{
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36450,new Class[]{JSONObject.class},void.class).isSupported)return;
		super.hanler(data);

		TaskEventDispatcher.getInstance().handleJson(data);
		// JSONObject.NULL.equals matches a Java null or the JSON null sentinel, and in either case
		// the method returns before any field is read.
		if (JSONObject.NULL.equals(data))
		{
			return;
		}
		errorMessage = data.optString("errorMessage");
		errorCode = data.optString("errorCode");
		status = data.optBoolean("status");
	}
}
