/*
 * Queries the recommendation search gateway for books related to the given product ids and
 * collects one BookRecommend per result group. request adds the method, the pids and a first page
 * of pageSize items. hanler records page_trace and then walks result_list, reading only the first
 * element of each group's result_items. Results are appended to the list created with the object,
 * and getRecommendList returns that list directly.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.BookRecommend;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PopupRecommendRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String pids;
	/**
	 * Nothing changes this field after construction, so page_size is always sent as 6.
	 */
	private int pageSize = 6;// 默认6个
	private ArrayList<BookRecommend> recommendList = new ArrayList<>();
	private String pageTrace;

	public PopupRecommendRequest(Context context, String pids) {
		super(context);
		this.pids = pids;
	}

	@Override
	public String getGatewayUrl(Map<String, String> map) {
		return "/ddse/reco/querysearch?";
	}

	@Override
	public void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19145,
				new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("method","popup_reco");
		params.put("pids", pids);
		params.put("page_no", "1");
		params.put("page_size", String.valueOf(pageSize));
	}

	@Override
	public void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19146,
				new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		if (StringUtils.isEmpty(json)) {
			return;
		}
		JSONObject result_info = json.optJSONObject("result_info");
		if (!StringUtils.isEmpty(result_info)) {
			pageTrace = result_info.optString("page_trace");
		}
		JSONArray array = json.optJSONArray("result_list");
		// An absent or empty result_list leaves recommendList as it was; page_trace has already
		// been read by this point.
		if (StringUtils.isEmpty(array) || array.length() == 0) {
			return;
		}
		int len = array.length();
		// Each group that passes the checks adds exactly one entry, so the list grows by at most
		// len per reply.
		for (int i = 0; i < len; i++) {
			JSONObject json1 = array.optJSONObject(i);
			if (StringUtils.isEmpty(json1)) {
				continue;
			}
			JSONArray jsonArr = json1.optJSONArray("result_items");
			// Groups with an empty result_items are skipped; from the others only index 0 is used,
			// so a group of three items still adds one book.
			if (StringUtils.isEmpty(jsonArr) || jsonArr.length() <= 0) {
				continue;
			}
			JSONObject bookJson = jsonArr.optJSONObject(0);
			String pid = bookJson.optString("item_id");
			String image = bookJson.optString("item_img");
			String title = bookJson.optString("item_title");
			String price = bookJson.optString("price_effect");

			String requestId= bookJson.optString("item_trace");

			BookRecommend book = new BookRecommend();
			book.pid = pid;
			book.imageUrl = image;
			book.title = title;
			book.price = price;
			book.requestId = requestId;

			recommendList.add(book);
		}
	}

	public ArrayList<BookRecommend> getRecommendList() {
		return recommendList;
	}

	public String getPageTrace(){
		return pageTrace;
	}
}
