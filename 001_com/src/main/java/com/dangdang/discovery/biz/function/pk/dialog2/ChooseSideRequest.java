/*
 * Sends the user's chosen side for one pk and parses the reply into a PkSummary. request() adds
 * the action, controller, side, pkId and device udid to the parameters, and getGatewayUrl() gives
 * a fixed path. hanler() turns the reply's data object into the result that getResult() returns,
 * which is null until a usable data object has been parsed.
 */
package com.dangdang.discovery.biz.function.pk.dialog2;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.function.pk.model.PkSummary;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ChooseSideRequest extends ApiRequest2 {

	private Context context;
	private String pkId;
	private String side;
	public ChooseSideRequest(Context context, String pkId, String side) {
		super(context);
		this.context = context;
		this.pkId = pkId;
		this.side = side;
	}
	
	@Override
	public final void request(Map<String, String> params) {
		// When a loaded patch takes over this method, isSupported is true and the body below is
		// skipped.
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31007, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// Base parameters go in first, so the puts below replace any base entry with the same key.
		super.request(params);
		params.put("a", "choose-side");
		params.put("c", "faxian");
		params.put("side", side);
		params.put("pkId", pkId);
		params.put("udid", StringUtils.getUdid(context));
		return;
	}

	private PkSummary result;
	@Override
	public final void hanler(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 31008, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);
		if (checkResponse() && jsonObject.has("data")) {
			JSONObject json = jsonObject.optJSONObject("data");
			if (json != null) {
				result = new PkSummary();
				result.parseJson(json);
			}
		}
		return;
	}


	public final PkSummary getResult() {
		return result;
	}
	@Override
	public final String getGatewayUrl(Map<String, String> params) {
		return "/jcomment/faxian/choose-side?";
	}
	
	public static ChangeQuickRedirect changeQuickRedirect;

}
