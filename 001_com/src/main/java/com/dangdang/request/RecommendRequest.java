/*
 * Fetches recommended items for a province. Each entry of data.items is appended to recommendItems
 * as a GuessUFindEntity marked as a recommendation. request sets fixed action parameters plus the
 * province, and hanler parses the reply directly.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.GuessUFindEntity;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取推荐列表
 */
@NBSInstrumented
public final class RecommendRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;

	/** 推荐列表 */
	public List<GuessUFindEntity> recommendItems;

	private String provinceId;

	private Gson gson;

	public RecommendRequest(Context context, String provinceId) {
		super(context);
		// Created once; items from every handled reply are appended.
		recommendItems = new ArrayList<GuessUFindEntity>();
		gson = new Gson();
		this.provinceId = provinceId;
	}

	@Override
	public void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32096, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("a", "picture-search");
		params.put("c", "recommend");
		params.put("imgSize", "h");
		// provinceId is sent as given to the constructor.
		params.put("provinceId", provinceId);
		super.request(params);
	}

	@Override
	public void hanler(JSONObject jsonObj) {
		if (PatchProxy.proxy(new Object[] { jsonObj }, this, changeQuickRedirect, false, 32097, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// A null reply is ignored; no status code is checked before parsing.
		if (jsonObj == null)
			return;
		JSONObject data = jsonObj.optJSONObject("data");
		if (data != null) {
			JSONArray jsonArrItems = data.optJSONArray("items");
			for (int i = 0; jsonArrItems != null && i < jsonArrItems.length(); i++) {
				Gson gsonTemp = gson;
				JSONObject jsonObject = jsonArrItems.optJSONObject(i);
				String json = !(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString(jsonObject);
				GuessUFindEntity items = !(gsonTemp instanceof Gson) ? gsonTemp.fromJson(json, GuessUFindEntity.class) : NBSGsonInstrumentation.fromJson(gsonTemp, json,
						GuessUFindEntity.class);
				items.type = 0;
				// type 0 and isRec true tag each item, whereas PictureSearchRequest sets only
				// type.
				items.isRec = true;
				recommendItems.add(items);
			}
		}
	}
}
