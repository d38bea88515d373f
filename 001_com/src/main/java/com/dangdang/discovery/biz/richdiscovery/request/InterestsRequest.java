/*
 * Loads the user's current interests and the recommended interests, parsing each entry into an
 * ActionButton. The two JSON arrays are read independently, so either list can fill while the
 * other stays empty. Callers read the results through the two getters after hanler runs.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.ActionButton;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InterestsRequest extends ApiRequest
{

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Here the ActionButton fields carry interest data: url holds interestId, text holds the name,
	 * and highlighted holds the isCanEdit flag (false when absent).
	 */
	private List<ActionButton> userInterests = new ArrayList<>();

	private List<ActionButton> recommendInterests = new ArrayList<>();

	public InterestsRequest(Context mContext)
	{
		super(mContext);
	}

	@Override
	public void request(Map<String, String> headers)
	{
		// Robust hot-patch hook: a patch that handles this method replaces the body below.
		if (PatchProxy.proxy(new Object[]
		{ headers }, this, changeQuickRedirect, false, 28113, new Class[]
		{ Map.class }, Void.TYPE).isSupported)
		{
			return;
		}
		super.request(headers);
		headers.put("a", "attention-get-interests");
		headers.put("c", "faxian");
	}

	@Override
	public void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]
		{ json }, this, changeQuickRedirect, false, 28114, new Class[]
		{ JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}
		super.hanler(json);
		JSONObject data = json.optJSONObject("data");
		// Entries are appended without clearing, so the lists hold every reply handled by this
		// instance. Null array elements are skipped.
		if (data != null)
		{
			JSONArray uinteres = data.optJSONArray("userInterests");
			if (uinteres != null && uinteres.length() > 0)
			{
				for (int i = 0; i < uinteres.length(); i++)
				{
					JSONObject obj = uinteres.optJSONObject(i);
					if (obj != null)
					{
						ActionButton act = new ActionButton();
						act.url = obj.optString("interestId");
						act.text = obj.optString("interestName");
						act.highlighted = obj.optBoolean("isCanEdit", false);
						userInterests.add(act);
					}
				}
			}
			JSONArray rinteres = data.optJSONArray("recommendInterests");
			if (rinteres != null && rinteres.length() > 0)
			{
				for (int i = 0; i < rinteres.length(); i++)
				{
					JSONObject obj = rinteres.optJSONObject(i);
					if (obj != null)
					{
						ActionButton btn = new ActionButton();
						btn.url = obj.optString("interestId");
						btn.text = obj.optString("interestName");
						btn.highlighted = obj.optBoolean("isCanEdit", false);
						recommendInterests.add(btn);
					}
				}
			}
		}
	}

	public List<ActionButton> getUserInterests()
	{
		return userInterests;
	}

	public List<ActionButton> getRecommendInterests()
	{
		return recommendInterests;
	}


}
