/*
 * Fetches a floor-detail section by enName and parses a has_guide flag, a header, a footer and a
 * list of guide items. request adds the fixed query keys. hanler fills the fields from the data
 * object in that order and then passes the JSON to the parent, and the getters return what the
 * last parse set.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.GuideData;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc   楼层的数据请求
 */

public final class FloorGuideRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeRedirect;

	private String enName;

	private FloorHeader header;
	private AgileFooterData footer;
	private List<GuideData.FloorItem> items;
	/**
	 * Holds the last item built in hanler's loop.
	 */
	private GuideData.FloorItem item;
	private String hasGuide;

	public FloorGuideRequest(Context ctx, String enName) {
		super(ctx);
		this.enName = enName;
	}

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[]{param}, this, changeRedirect, false, 7612, new Class[]{Map.class}, Void.TYPE).isSupported) {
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
		if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 7613, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}

		JSONObject dataJson = json.optJSONObject("data");
		// Returns before any field is set, and before super.hanler, when data is absent or not an
		// object.
		if (JSONObject.NULL.equals(dataJson)) {
			return;
		}
		// hasGuide is kept as the raw string, empty when has_guide is missing, and is reassigned
		// on every response that has data.
		hasGuide = dataJson.optString("has_guide", "");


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

		// footer模块
		jo = dataJson.optJSONObject("footer");
		if (jo != null) {
			footer = new AgileFooterData();
			footer.bottomTitle = jo.optString("bottom_title", "");
			footer.bottomLink = jo.optString("bottom_link", "");
		}

		// 总的body
		jo = dataJson.optJSONObject("body");
		if (jo != null) {
			JSONArray itemArr = jo.optJSONArray("items");
			// items is allocated only for a non-empty array, so on a fresh request getItems
			// returns null when the list is missing or empty.
			if (itemArr != null && itemArr.length() > 0) {
				int itemLen = itemArr.length();
				items = new ArrayList<GuideData.FloorItem>();
				for (int i = 0; i < itemLen; i++) {
					item = new GuideData.FloorItem();
					JSONObject itemJson = itemArr.optJSONObject(i);
					// Every item field, count included, is read as a string with an empty
					// fallback, so a numeric count such as 5 arrives as "5".
					item.sortNum = itemJson.optString("sort_num", "");
					item.title = itemJson.optString("title", "");
					item.pic = itemJson.optString("pic", "");
					item.picLink = itemJson.optString("pic_link", "");
					item.titleUrl = itemJson.optString("title_url", "");
					item.count = itemJson.optString("count", "");
					items.add(item);
				}
			}
		}
		super.hanler(json);
	}

	public final FloorHeader getHeader() {
		return header;
	}

	public final AgileFooterData getFooter() {
		return footer;
	}

	public final List<GuideData.FloorItem> getItems() {
		return items;
	}

	public final String getHasGuide() {
		return hasGuide;
	}
}
