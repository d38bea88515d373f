/*
 * Builds a paged request for the discussion list of the "write-book" service and turns its JSON
 * reply into WriteBookBuy entries. The constructor fixes the page and customer, and request adds
 * them to the outgoing parameters. Later, hanler fills totalCount and discussList from the reply's
 * "data" object, and the getters expose them.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.WriteBookBuy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 买书评论列表request
 */
public final class DiscussListRequest extends ApiRequest {
	private int totalCount;
	/**
	 * Created once in the constructor and only appended to, so handling a second reply adds its
	 * items after those of the first.
	 */
	private ArrayList<WriteBookBuy> discussList;
	private String pageIndex;
	private String customerId;
	public static ChangeQuickRedirect changeQuickRedirect;

	public final int getTotalCount() {
		return totalCount;
	}

	public final ArrayList<WriteBookBuy> getDiscussList() {
		return discussList;
	}

	public DiscussListRequest(Context context, String pageIndex,String customerId) {
		super(context);
		discussList = new ArrayList<WriteBookBuy>();
		this.pageIndex = pageIndex;
		this.customerId = customerId;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 33080, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("c", "write-book");
		params.put("a", "discuss-list");
		params.put("page", pageIndex);
		// The page size is fixed at 15, so a total of 40 spans three pages holding 15, 15 and 10
		// items.
		params.put("pageSize", "15");
		params.put("customerId", customerId);
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 33081, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);
		JSONObject dataJsonObject = response.optJSONObject("data");
		// optJSONObject returns null when "data" is missing or not an object, and
		// JSONObject.NULL.equals(null) is true, so this one check catches both cases and leaves
		// totalCount and the list as they were.
		if (JSONObject.NULL.equals(dataJsonObject)) {
			return;
		}
		totalCount = dataJsonObject.optInt("total_list_number");
		JSONArray discussAry = dataJsonObject.optJSONArray("discuss_list");
		if (JSONObject.NULL.equals(discussAry)) {
			return;
		}
		int currentPageCount = discussAry.length();
		for (int i = 0; i < currentPageCount; i++) {
			WriteBookBuy bookBuy = new WriteBookBuy();
			JSONObject itemObject = discussAry.optJSONObject(i);
			bookBuy.content = itemObject.optString("content");
			bookBuy.toCustomerId = itemObject.optString("toCustomerId");
			bookBuy.time = itemObject.optString("time");
			bookBuy.name = itemObject.optString("name");
			bookBuy.headerIcon = itemObject.optString("headerIcon");
			discussList.add(bookBuy);
		}
	}
}
