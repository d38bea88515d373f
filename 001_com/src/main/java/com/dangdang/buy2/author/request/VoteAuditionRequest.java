/*
 * Submits an audition vote for the given author ids and reads back how many votes remain, plus a
 * description text. request adds authorIds and a fixed end value to the base parameters. hanler
 * reads each field from the data object only when its key is present, and the getters return them
 * afterwards.
 */
package com.dangdang.buy2.author.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class VoteAuditionRequest extends ApiRequest2
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Passed through unchanged as the authorIds parameter; the class does not split or check it.
	 */
	private String authorIds;
	/**
	 * Stays 0 until a response with data.voteCountRemain is handled, so 0 cannot be told apart
	 * from a missing value.
	 */
	private int voteCountRemain;
	private String descText;

	public VoteAuditionRequest(Context paramContext, String paramString)
	{
		super(paramContext);
		this.authorIds = paramString;
	}

	@Override
	public void request(Map<String, String> paramMap)
	{
		// When the patch redirect handles the call, the empty branch makes the method do nothing
		// further.
		if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 8004, new Class[]{Map.class}, Void.TYPE).isSupported)
		{
			
		}
		else
		{
			super.request(paramMap);
			paramMap.put("authorIds", this.authorIds);
			paramMap.put("end", "3");
		}
	}

	@Override
	public void hanler(JSONObject paramJSONObject)
	{
		if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 8005, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
		{
			
		}
		else
		{
			super.hanler(paramJSONObject);
			if ((paramJSONObject != null) && (paramJSONObject.has("data")))
			{
				paramJSONObject = paramJSONObject.optJSONObject("data");
				if (paramJSONObject != null)
				{
					// The has() checks keep earlier values when a key is missing, instead of
					// overwriting them with optInt's 0 or optString's empty string.
					if (paramJSONObject.has("voteCountRemain")) {
						this.voteCountRemain = paramJSONObject.optInt("voteCountRemain");
					}
					if (paramJSONObject.has("descText")) {
						this.descText = paramJSONObject.optString("descText");
					}
				}
			}
			
		}
		
	}

	public final int getVoteCountRemain()
	{
		return this.voteCountRemain;
	}

	public final String getDescText()
	{
		return this.descText;
	}

	@Override
	public String getGatewayUrl(Map<String, String> paramMap)
	{
		return "/jcomment/author/voteAudition?";
	}
}
