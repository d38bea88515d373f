/*
 * Fetches the detail of one pk by its pkId and parses the reply into a PkDetail. request() adds
 * the action, controller, pkId and device udid to the parameters, and hanler() parses the data
 * object. getResult() returns that object, or null until a response with a data object has passed
 * checkResponse().
 */
package com.dangdang.discovery.biz.function.pk.dialog2;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.function.pk.model.PkDetail;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class DetailPageRequest extends ApiRequest2 {

	private String pkId;
	public DetailPageRequest(Context context, String pkId) {
		super(context);
		
		this.pkId = pkId;
	}
	
	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31009, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("a", "detail-page-info");
		params.put("c", "faxian");
		params.put("pkId", pkId);
		// The udid comes from the base class's stored context, since this class keeps no context
		// of its own.
		params.put("udid", StringUtils.getUdid(mContext));
		return;
	}

	private PkDetail result;
	@Override
	public final void hanler(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 31010, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);
		if (checkResponse() && jsonObject.has("data")) {
			JSONObject json = jsonObject.optJSONObject("data");
			// optJSONObject gives null when data is not an object, which leaves result null
			// instead of an empty PkDetail.
			if (json != null) {
				result = new PkDetail();
				result.parseJson(json);
			}
		}
		return;
	}

	public final PkDetail getResult() {
		return result;
	}
	@Override
	public final String getGatewayUrl(Map<String, String> params) {
		return "/jcomment/faxian/detail-page-info?";
	}
	
	public static ChangeQuickRedirect changeQuickRedirect;
}
