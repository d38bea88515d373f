/*
 * Fetches product recommendations for a source page and keeps the reply's request id and product
 * list. request sends fixed c and a values plus the image size and the source. hanler turns the
 * JSON reply back into text, lets Gson map it onto LogisticGuessOperateEntity, and takes the
 * products from that entity's transform.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.LogisticGuessOperateEntity;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class GuessRecommendRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	private List<BaseProductInfo> products;
	private String imgSize;
	private String source;
	private String requestId;

	/**
	 * Fields get empty defaults before the arguments are applied; products starts as an empty
	 * list, so getProducts returns a list even before any reply.
	 */
	private GuessRecommendRequest(Context mContext, String size, String sourcePage) {
		super(mContext);
		this.imgSize = "";
		this.source = "";
		this.requestId = "";
		this.imgSize = size;
		this.products = new ArrayList();
		this.source = sourcePage;
	}

	public GuessRecommendRequest(final Context c, final String sourcePage) {
		// Public callers always get image size "h".
		this(c, "h", sourcePage);
	}

	@Override
	public final void request(final Map<String, String> nvps) {
		if (PatchProxy.proxy(new Object[]{nvps}, this, changeQuickRedirect, false, 37200, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		nvps.put("c", "recommend");
		nvps.put("a", "payment");
		nvps.put("img_size", this.imgSize);
		nvps.put("source", this.source);
		super.request(nvps);
	}

	@Override
	public final void hanler(JSONObject object) {
		if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 37201, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(object);
		// Any exception while parsing is caught and dropped, leaving products and requestId as
		// they were: by default an empty list and an empty string.
		try {
			Gson gson = new Gson();
			String json;
			if (!(object instanceof JSONObject)) {
				json = object.toString();
			} else {
				json = NBSJSONObjectInstrumentation.toString(object);
			}
			LogisticGuessOperateEntity data = NBSGsonInstrumentation.fromJson(gson, json, LogisticGuessOperateEntity.class);
			// A null mapping result also leaves both fields unchanged.
			if (data != null) {
				this.requestId = data.getRequest_id();
				this.products = data.transform();
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
	}

	public final List<BaseProductInfo> getProducts() {
		return this.products;
	}

	public final String getRequestId() {
		return this.requestId;
	}
}
