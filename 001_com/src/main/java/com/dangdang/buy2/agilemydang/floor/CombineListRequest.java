/*
 * Fetches a floor-detail section by enName and parses its header plus a combineList array into
 * CombineItem objects. request sets the query keys before delegating. hanler fills header and
 * items from the data object and then hands the JSON to the parent handler, and getItems and
 * getHeader expose the results.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.DangduData;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CombineListRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeRedirect;
	/**
	 * Holds the last item built by hanler's loop; the same object is also the last entry of items.
	 */
	private DangduData.CombineItem item;
	private List<DangduData.CombineItem> items;
	private FloorHeader header;
	private String enName;

	public CombineListRequest(Context ctx, String enName) {
		super(ctx);
		this.enName = enName;
	}

	@Override
	public final void request(Map<String, String> param) {
		// When PatchProxy reports the call as supported, the body is skipped.
		if (PatchProxy.proxy(new Object[]{param}, this, changeRedirect, false, 7614, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		param.put("a", "floor-detail");
		param.put("c", "my-dang-dang");
		param.put("result_format", "1");
		param.put("enName", enName);
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 7615, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}

		JSONObject dataJson = json.optJSONObject("data");
		// Returns early, skipping super.hanler, when data is absent or not an object, since
		// optJSONObject then yields null and JSONObject.NULL equals null.
		if (JSONObject.NULL.equals(dataJson)) {
			return;
		}

		// header模块
		JSONObject jo = dataJson.optJSONObject("header");
		if (jo != null) {
			header = new FloorHeader();
			header.title = jo.optString("main_title", "");
			header.titleLink = jo.optString("main_title_link", "");
			header.titlePic = jo.optString("main_title_pic", "");
			header.subtitle = jo.optString("subtitle", "");
			header.subtitleLink = jo.optString("subtitle_link", "");
			header.backgroundColor = jo.optString("background_color", "");
		}

		// 总的body
		jo = dataJson.optJSONObject("body");
		if (jo != null) {
			JSONArray jsonArray = jo.optJSONArray("combineList");
			// items is only allocated for a non-empty array, so getItems returns null, not an
			// empty list, when combineList is missing or empty on a fresh request; a later
			// response without the list leaves the old list in place.
			if (jsonArray != null && jsonArray.length() > 0) {
				items = new ArrayList<>();
				for (int i = 0; i < jsonArray.length(); i++) {
					item = new DangduData.CombineItem();
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					item.desc = jsonObject.optString("combineDes");
					item.jumpUrl = jsonObject.optString("combineJumpUrl");
					item.name = jsonObject.optString("combineName");
					// optString without a fallback yields an empty string, and optInt yields 0,
					// when the key is missing or not convertible.
					item.id = jsonObject.optInt("combineId");
					items.add(item);
				}
			}
		}
		super.hanler(json);
	}

	public final List<DangduData.CombineItem> getItems() {
		return items;
	}

	public final FloorHeader getHeader() {
		return header;
	}
}
