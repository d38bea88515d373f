/*
 * Requests the booklist-recommend action for one bookListId with image size h. hanler() collects
 * each entry of the top-level result array into a DetailRecommend as a BookListTheme carrying
 * book_id, cust_id, title, attach URL and creation_count. Callers read the outcome from the public
 * recommend field.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.DetailRecommend;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListRecommendRequest extends ApiRequest2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null when result is missing or empty; otherwise a new instance is created for each response.
	 */
	public DetailRecommend recommend;
	public String bookListId;

	public BookListRecommendRequest(Context context, String bookListId) {
		super(context);
		this.bookListId = bookListId;
	}

	@Override
	public final void request(Map<String, String> params) {
		// 热修复补丁已处理时直接返回
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 30675, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		
		params.put("c", "faxian");
		params.put("a", "booklist-recommend");
		params.put("img_size", "h");
		params.put("bookListId", bookListId);
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 30676, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// result is read at the top level of the response, unlike the data.result path the detail
		// request uses.
		JSONArray resArray = response.optJSONArray("result");
		if (JSONObject.NULL.equals(resArray) || resArray.length() <= 0) {
			return;
		}
		recommend = new DetailRecommend();
		for (int i = 0; i < resArray.length(); i++) {
			JSONObject obj = resArray.optJSONObject(i);
			// Each theme gets only these five fields, and any other BookListTheme field keeps its
			// default.
			BookListTheme theme = new BookListTheme();
			theme.book_id = obj.optString("book_id");
			theme.cust_id = obj.optString("cust_id");
			theme.book_title = obj.optString("book_title");
			theme.book_attach_url = obj.optString("book_attach_url");
			theme.creation_count = obj.optString("creation_count");
			recommend.recommendList.add(theme);
		}
	}
}
