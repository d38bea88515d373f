/*
 * Submits the carrier tracking number for a return application. The constructor fixes both values,
 * and request sends them as reverseApplyId and parcelPostCode with the rx_setPostCode action.
 * hanler reads no reply fields beyond what super.hanler does.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 填写物流编号
 */
public final class SetPostCodeRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
    private String reverseApplyId; // 申请单ID
    private String parcelPostCode; // 物流编号
	public SetPostCodeRequest(Context ctx, String applyId, String postCode) {
		super(ctx);
		this.reverseApplyId = applyId;
		this.parcelPostCode = postCode;
	}
	@Override
	public final void request(Map<String, String> querys) {
		if (PatchProxy.proxy(new Object[]{querys}, this, patchRedirect, false, 32855, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		querys.put("action", "rx_setPostCode");
		// These keys are camelCase, unlike the reverse_apply_id key of the application info
		// request.
		querys.put("reverseApplyId", reverseApplyId);
		querys.put("parcelPostCode", parcelPostCode);
		super.request(querys);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32856, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		if (json.optInt("errorCode") != 0) return;
	}
}
