/*
 * Requests occupying a red-envelope coupon for one transaction, signed with an MD5 over transId,
 * and keeps the sharing details from the reply in public fields. The caller sets transId before
 * request, and reads the share fields after hanler.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.Md5Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class RedEnvelopeOccupyRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	public String miniShareUrl;
	public String miniAppId;
	public String shareWord;
	public String shareImgUrl;
	public String h5ShareUrl;
	public String transId;

	public RedEnvelopeOccupyRequest(Context context) {
		super(context);
	}

	@Override
	public void hanler(JSONObject json) {
		if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32736, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			super.hanler(json);
			// Without a data object the share fields keep their earlier values, null at first.
			// Only h5_share_url has a fixed fallback when absent.
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				miniShareUrl = data.optString("mina_share_url");
				miniAppId = data.optString("mina_app_id");
				shareWord = data.optString("share_word");
				shareImgUrl = data.optString("share_img_url");
				h5ShareUrl = data.optString("h5_share_url", "http://m.shop.example");
			}
		}
	}

	@Override // com.dangdang.request.ApiRequest
	public void request(Map<String, String> params) {
		if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32737, new Class[]{Map.class}, Void.TYPE).isSupported) {
			// super.request receives the map before c, a, transId and sign are put into it.
			super.request(params);
			params.put("c", "red-envelope");
			params.put("a", "order-occupy-coupon");
			params.put("transId", transId);
			// sign is Md5Utils.md5String of transId with a fixed salt string appended, so it
			// changes with each transId.
			params.put("sign", Md5Utils.md5String(transId + "YOUR_SIGN_SALT"));
		}
	}
}
