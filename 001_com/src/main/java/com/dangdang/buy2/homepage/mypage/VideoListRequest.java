/*
 * Builds the query for one page of a customer's video list and turns the JSON reply into page info
 * plus a list of video floors. Callers construct it with page, page size and customer id, call
 * request, and once hanler has parsed the reply they read getPageInfo and getItems. Each getter
 * returns null until a reply that contains its part has been handled.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorOption;
import com.dangdang.buy2.homepage.floor.FloorVideo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoListRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	private String custId;

	private int page;

	private int pageSize;

	private FloorOption pageInfo;

	private List<FloorBase> items;

	public VideoListRequest(Context context, int page, int pageSize, String custId) {
		super(context);
		this.custId = custId;
		this.page = page;
		this.pageSize = pageSize;
	}

	public final void request(Map<String, String> list) {
		// When a Robust patch redirect reports the call as supported, the patched code has handled
		// it and none of the parameters below are added.
		if (PatchProxy.proxy(new Object[] { list }, this, patchRedirect, false, 12283, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		} else {
			list.put("a", "userpage-get-videos");
			list.put("c", "comment");
			list.put("custId", custId);
			list.put("page", page + "");
			list.put("pageSize", pageSize + "");
			// The parameters go into the caller's map before super.request, so the base request
			// sends them with the call.
			super.request(list);
			return;
		}
	}

	public final void hanler(JSONObject result) {
		if (PatchProxy.proxy(new Object[] { result }, this, patchRedirect, false, 12284, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(result);
		JSONObject data = result.optJSONObject("data");
		if (data != null) {
			JSONObject pageJson = data.optJSONObject("pageInfo");
			if (pageJson != null) {
				pageInfo = new FloorOption();
				// Page index, page size and the last-page flag are packed into FloorOption's key,
				// value and selected fields; for example, page 2 of size 10 on the last page gives
				// key "2", value "10", selected true.
				pageInfo.setOptionKey(pageJson.optString("pageIndex"));
				pageInfo.setOptionValue(pageJson.optString("pageSize"));
				pageInfo.setSelected(pageJson.optBoolean("isLastPage"));
			}
			JSONArray contentArray = data.optJSONArray("contentList");
			// items stays null, or keeps its earlier list, when contentList is missing or empty.
			if (contentArray != null && contentArray.length() > 0) {
				items = new ArrayList<FloorBase>();
				int length = contentArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject itemJson = contentArray.optJSONObject(i);
					FloorVideo floorvideo = new FloorVideo();
					floorvideo.fromJson(itemJson);
					// mContext comes from the base request and is used to compute each video's
					// layout as it is parsed.
					floorvideo.computeLayout(mContext);
					// On the last page, only the final item is flagged selected.
					if (i == length - 1 && pageInfo != null && pageInfo.isSelected()) {
						floorvideo.selected = true;
					}
					items.add(floorvideo);
				}
			}
		}
	}

	public final FloorOption getPageInfo() {
		return pageInfo;
	}

	public final List<FloorBase> getItems() {
		return items;
	}
}
