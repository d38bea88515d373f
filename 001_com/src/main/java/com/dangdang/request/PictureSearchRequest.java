/*
 * Uploads a photo as a multipart request and collects the matching items from the reply. The
 * constructor fixes the image path and page. request adds the search parameters and the image
 * part. hanler reads two flags from data and turns each entry of data.items into a
 * GuessUFindEntity appended to guessItems.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍照识图搜索接口
 */
@NBSInstrumented
public final class PictureSearchRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String imagePath;

	/**
	 * Sent as is, so each page holds ten results.
	 */
	private String pageSize = "10";

	private int pageIndex;

	public List<GuessUFindEntity> guessItems;

	public boolean isNeedRecommend;

	public boolean isRetrySearch;

	private Gson gson;

	public PictureSearchRequest(Context context, String imgUrl, int pageIndex) {
		super(context);
		this.imagePath = imgUrl;
		this.pageIndex = pageIndex;
		// Created once and only appended to, so handling several replies on one instance
		// accumulates their items.
		guessItems = new ArrayList<GuessUFindEntity>();
		gson = new Gson();
	}

	@Override
	public void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> binaryParams) {
		if (PatchProxy.proxy(new Object[] { params, binaryParams }, this, changeQuickRedirect, false, 32094, new Class[] { Map.class, Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("a", "search");
		params.put("c", "picture-search");
		params.put("pageSize", pageSize);
		params.put("pageIndex", String.valueOf(pageIndex));
		File file = new File(imagePath);
		// A missing file is not treated as an error: the request is sent without a pic part.
		if (file.exists()) {
			org.apache.http.entity.mime.content.FileBody body = new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg");
			binaryParams.put("pic", body);
		}
		super.request(params, binaryParams);
	}

	@Override
	public void hanler(JSONObject jsonObj) {
		if (PatchProxy.proxy(new Object[] { jsonObj }, this, changeQuickRedirect, false, 32095, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObj);
		// Parsing runs only when checkResponseAndShowMsg returns true after the base handling.
		if (jsonObj != null && checkResponseAndShowMsg()) {
			try {
				JSONObject objData = jsonObj.optJSONObject("data");
				if (objData == null) {
					return;
				}
				// Each flag is true only for the value 1; an absent key reads as 0 and gives
				// false.
				isNeedRecommend = objData.optInt("is_need_recommend") == 1;
				isRetrySearch = objData.optInt("is_retry_search") == 1;
				JSONArray jsonArrItems = objData.optJSONArray("items");
				// 解析商品信息
				for (int i = 0; jsonArrItems != null && i < jsonArrItems.length(); i++) {
					Gson gsonTemp = gson;
					// getJSONObject throws for an entry that is not an object, and the catch then
					// ends the loop while keeping the items already added; for example, [obj, 5,
					// obj] yields one item.
					JSONObject jsonObject = jsonArrItems.getJSONObject(i);
					String json = !(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString(jsonObject);
					GuessUFindEntity items = !(gsonTemp instanceof Gson) ? gsonTemp.fromJson(json, GuessUFindEntity.class) : NBSGsonInstrumentation.fromJson(gsonTemp, json,
							GuessUFindEntity.class);
					// Every item parsed here gets type 0.
					items.type = 0;
					guessItems.add(items);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
