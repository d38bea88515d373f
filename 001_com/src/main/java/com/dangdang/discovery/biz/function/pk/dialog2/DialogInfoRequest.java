/*
 * Loads the information for the pk dialog and parses it into a PkDialog. Unlike the other two
 * requests it carries no pkId or side; only the action, controller and device udid are added to
 * the parameters.
 */
package com.dangdang.discovery.biz.function.pk.dialog2;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.function.pk.model.PkDialog;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class DialogInfoRequest extends ApiRequest2 {

	private Context context;
	public DialogInfoRequest(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31011, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("a", "dialog-info");
		params.put("c", "faxian");
		params.put("udid", StringUtils.getUdid(context));
		return;
	}

	private PkDialog result;
	@Override
	public final void hanler(JSONObject jsonObject) {
		// A patched version replaces this handler entirely when isSupported is true, so no result
		// is set here.
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 31012, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);
		// Both a passing checkResponse() and a present data key are needed; otherwise result keeps
		// its previous value, which is null on a fresh request.
		if (checkResponse() && jsonObject.has("data")) {
			JSONObject json = jsonObject.optJSONObject("data");
			if (json != null) {
				result = new PkDialog();
				result.parseJson(json);
			}
		}
		return;
	}


	public final PkDialog getResult() {
		return result;
	}
	@Override
	public final String getGatewayUrl(Map<String, String> params) {
		return "/jcomment/faxian/dialog-info?";
	}
	
	public static ChangeQuickRedirect changeQuickRedirect;
}
