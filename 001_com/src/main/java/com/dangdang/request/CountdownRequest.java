/*
 * Requests the task for one page id and reads a single countdown number from the reply; the page
 * id is fixed at construction and sent with each request.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CountdownRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Holds -1 when the reply has no "countdown" value readable as an int. It keeps its earlier
	 * value, 0 before any reply, when the reply is null.
	 */
	public int countdown;
	private String pageId;

	public CountdownRequest(Context context, String pageId) {
		super(context);
		this.pageId = pageId;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37299, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("a", "get-task-by-page");
		params.put("c", "member");
		params.put("pageId", pageId);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37300, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		if (json != null) {
			countdown = json.optInt("countdown", -1);
		}
	}
}
