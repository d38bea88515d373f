/*
 * Sends the my-point check-in reminder call, which turns the reminder on or off, then reads the
 * reply's data array into title/notice pairs. The on/off choice is fixed at construction and only
 * picks the action header. getNotices returns what the last handled reply held.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import com.dangdang.buy2.silver.model.ModelPair;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 奖当签到提醒请求
 */
public final class CheckInRemindRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * A value of true selects the checkin-remind action, and false selects checkin-remind-cancel.
	 */
	private boolean remind;
	/**
	 * Stays null until a reply with a non-empty data array is handled. Each pair holds the title
	 * in first and the notice in second.
	 */
	private List<ModelPair> notices;

	public CheckInRemindRequest(Context context, boolean remind) {
		super(context);
		this.remind = remind;
	}

	@Override
	public final void request(Map<String, String> appendHeads) {
		// When a loaded Robust patch claims this method, PatchProxy runs the patch instead and
		// this body is skipped.
		if (PatchProxy.proxy(new Object[]{appendHeads}, this, changeQuickRedirect, false, 20165, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(appendHeads);
		appendHeads.put("a", remind ? "checkin-remind" : "checkin-remind-cancel");
		appendHeads.put("c", "my-point");
	}

	@Override
	public final void hanler(JSONObject responseJson) {
		if (PatchProxy.proxy(new Object[]{responseJson}, this, changeQuickRedirect, false, 20166, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(responseJson);
		if (CommonUtils.isNullJson(responseJson)) {
			return;
		}
		JSONArray data = responseJson.optJSONArray("data");
		if (CommonUtils.isEmptyJsonArray(data)) {
			return;
		}
		// A fresh list is built for each reply, so notices from an earlier reply are replaced
		// rather than appended to.
		notices = new ArrayList<>();
		for (int i = 0; i < data.length(); i++) {
			ModelPair item = new ModelPair();
			JSONObject object = data.optJSONObject(i);
			item.first = object.optString("title");
			item.second = object.optString("notice");
			notices.add(item);
		}
	}

	public final List<ModelPair> getNotices() {
		return notices;
	}
}
