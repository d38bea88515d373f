/*
 * Fetches the user's push message settings and turns each entry of the reply's settings_list into
 * a PushMsgSetting. request sets the action, and hanler walks the array through parseOK.
 * getSettings hands back the same list that the parser appends to.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.PushMsgSetting;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageSettingsRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Created once in the constructor and only appended to, so a second hanler call adds its
	 * entries after the earlier ones.
	 */
	private ArrayList<PushMsgSetting> settingsList;

	public MessageSettingsRequest(Context context)
	{
		super(context);
		settingsList = null;
		settingsList = new ArrayList<PushMsgSetting>();
	}

	public final ArrayList<PushMsgSetting> getSettings()
	{
		return settingsList;
	}

	@Override
	public final void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[] {
			params
		}, this, changeQuickRedirect, false, 32821, new Class[] {
			Map.class
		}, Void.TYPE).isSupported)
		{
			return;
		} else
		{
			params.put("action", "get_message_settings");
			super.request(params);
			return;
		}
	}

	@Override
	public final void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[] {
			json
		}, this, changeQuickRedirect, false, 32822, new Class[] {
			JSONObject.class
		}, Void.TYPE).isSupported)
		{
			return;
		}
		super.hanler(json);
		JSONArray dtoArray = json.optJSONArray("settings_list");
		// A missing or non-array settings_list leaves the list unchanged.
		if (dtoArray != null && !JSONObject.NULL.equals(dtoArray))
		{
			int length = dtoArray.length();
			for (int i = 0; i < length; i++)
			{
				JSONObject obj = dtoArray.optJSONObject(i);
				// Entries that are not JSON objects are skipped, so the list can be shorter than
				// the array.
				if (obj != null && !JSONObject.NULL.equals(obj))
					settingsList.add(parseOK(obj));
			}

		}
	}

	private PushMsgSetting parseOK(JSONObject json)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] {
			json
		}, this, changeQuickRedirect, false, 32823, new Class[] {
			JSONObject.class
		}, PushMsgSetting.class);
		if (result.isSupported)
			return (PushMsgSetting)result.result;
		PushMsgSetting settings = new PushMsgSetting();
		// Missing keys fall back to defaults: an empty id, an empty name and switch "1".
		settings.typeId = json.optString("id", "");
		settings.typeName = json.optString("type_name", "");
		settings.typeSwitch = json.optString("switch", "1");
		return settings;
	}
}
