/*
 * Sends a switch_message call that carries one message type id and its switch value.
 * setMessageSwitch must run before request, otherwise both parameters are sent as empty strings;
 * the reply is left to ApiRequest's handling.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class SwitchMessageRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String messageTypeId;
	private String switchValue;

	public SwitchMessageRequest(Context context)
	{
		super(context);
		messageTypeId = "";
		switchValue = "";
	}

	/**
	 * The values are sent as given, with no check for null or empty.
	 */
	public final void setMessageSwitch(String typeId, String sw)
	{
		messageTypeId = typeId;
		switchValue = sw;
	}

	@Override
	public final void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[] {
			params
		}, this, changeQuickRedirect, false, 32824, new Class[] {
			Map.class
		}, Void.TYPE).isSupported)
		{
			return;
		} else
		{
			params.put("action", "switch_message");
			params.put("message_type_id", messageTypeId);
			params.put("switch", switchValue);
			super.request(params);
			return;
		}
	}
}
