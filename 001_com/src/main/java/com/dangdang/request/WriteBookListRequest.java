/*
 * Loads one page of the books written by one customer. The constructor fixes page, customerId and
 * pageSize as strings, and request sends them with the "writeBook" and "my-book" values. hanler
 * reads data.total and maps each object in data.result to a WriteBook appended to books. getBooks
 * returns books by reference.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.WriteBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WriteBookListRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	// 只要我的书籍列表
	private String page;
	private String pageSize;
	private String customerId;
	private int total;

	private ArrayList<WriteBook> books = new ArrayList<WriteBook>();

	public WriteBookListRequest(Context context, String page, String customerId, String pageSize) {
		super(context);
		this.page = page;
		this.customerId = customerId;
		this.pageSize = pageSize;
	}

	public ArrayList<WriteBook> getBooks() {
		return books;
	}

	@Override
	public void request(Map<String, String> map) {
		if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32667, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// These keys are added after super.request, so they replace any the base class put under
		// the same name.
		super.request(map);
		map.put("c", "writeBook");
		map.put("a", "my-book");
		map.put("page", page);
		map.put("pageSize", pageSize);
		map.put("customerId", customerId);
	}

	@Override
	public void hanler(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32668, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);

		JSONObject data = jsonObject.optJSONObject("data");
		// Parsing stops here when data is missing, leaving total unchanged.
		if (data == null || JSONObject.NULL.equals(data)) return;
		this.total = data.optInt("total");

		JSONArray result2 = data.optJSONArray("result");

		// optJSONArray yields null for a missing or non-array result, in which case books keeps
		// its earlier contents. Items that are not objects are skipped by the continue below.
		if (result2 == null || JSONObject.NULL.equals(result2)) return;

		int length = result2.length();

		for (int i = 0; i < length; i++) {

			JSONObject result = result2.optJSONObject(i);
			if (result == null || JSONObject.NULL.equals(result)) continue;

			WriteBook book = new WriteBook();

			book.bookAttachUrl = result.optString("bookAttachUrl");
			book.bookId = result.optString("bookId");
			book.customerId = result.optString("customerId");
			book.bookTitle = result.optString("bookTitle");

			book.creationDate = result.optString("creationDate");
			// isLiked is true only for the integer 1; 0, any other number or a missing key gives
			// false. likeNum likewise falls back to 0 when missing, while commentNum is kept as a
			// string.
			book.isLiked = result.optInt("isLiked") == 1;
			book.bookTypeName = result.optString("bookTypeName");

			book.bookContent = result.optString("bookContent");
			book.commentNum = result.optString("commentNum");
			book.likeNum = result.optInt("likeNum");

			books.add(book);

		}
	}

}
