/*
 * Sends a POST that creates a video post from a title, a video id, a poster image id and a product
 * id string, all fixed at construction. request lets the base class run first and then adds the
 * four values to the parameter map; getGatewayUrl returns a fixed path.
 */
package com.dangdang.discovery.biz.create.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class AddVideoRequest extends ApiRequest2 {
	public static ChangeQuickRedirect redirect;
	public String videoId;
	public String posterId;
	public String productIds;
	public String title;

	public AddVideoRequest(Context context, String title, String videoId, String posterId, String productIds) {
		super(context);
		setRequestPost(true);
		this.title = title;
		this.videoId = videoId;
		this.posterId = posterId;
		this.productIds = productIds;
	}

	/**
	 * Values are put after super.request, so any entry already under these keys is replaced; null
	 * fields are passed through unchanged.
	 */
	public final void request(Map<String, String> paramsMap) {
		if (PatchProxy.proxy(new Object[]{paramsMap}, this, redirect, false, 30943, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(paramsMap);
		paramsMap.put("title", this.title);
		paramsMap.put("videoId", this.videoId);
		paramsMap.put("posterId", this.posterId);
		paramsMap.put("productIds", this.productIds);
	}

	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, redirect, false, 30944, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
	}

	public final String getGatewayUrl(Map<String, String> entityParamsMap) {
		return "/jcomment/faxian/add-video?";
	}
}
