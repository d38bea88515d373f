/*
 * Fetches one page of a book list's comments and parses it into a list of BookListComment plus a
 * PageInfo. request() sends the book id, a fixed page size of 10 and the page set through setPage,
 * so setPage must precede sending. hanler() then fills comments and pageInfo, which the getters
 * expose. On page 1 the first comment is also tagged with the overall total.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class BookListCommentRequest extends ApiRequest2 {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Sent as-is and stays 0 if setPage is never called. It also decides whether hanler tags the
	 * first comment.
	 */
	private int page;
	private String bookListId;

	private List<com.dangdang.discovery.biz.booklist.model.BookListComment> comments;
	private com.dangdang.discovery.biz.booklist.model.PageInfo pageInfo;
	
	public BookListCommentRequest(Context context, String bookId) {
		super(context);

		bookListId = bookId;
	}

	public final void setPage(int page) {
		this.page = page;
	}

	@Override
	public final void request(Map<String, String> params) {
		// 热修复补丁已处理时直接返回
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 30670, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);

		params.put("a", "book-list-comment-list");
		params.put("c", "faxian");
		params.put("book_id", bookListId);
		params.put("page_size", "10");
		// For example, setPage(2) sends page=2 together with page_size=10.
		params.put("page", Integer.toString(page));
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 30671, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);

		// Stops before parsing when the base class judges the response unsuccessful, leaving
		// comments and pageInfo unchanged.
		if (!checkResponse()) {
			return;
		}

		JSONObject data = response.optJSONObject("data");
		JSONArray commentsArray = data.optJSONArray("result");
		Gson gson = new Gson();
		// A missing or empty result array leaves comments as it was, which is null if no earlier
		// response filled it.
		if (commentsArray != null && commentsArray.length() > 0) {
			Type type = new TypeToken<List<BookListComment>>() {
			}.getType();
			comments = NBSGsonInstrumentation.fromJson(gson, NBSJSONArrayInstrumentation.toString(commentsArray), type);
		}

		// 处理评论totalNum
		JSONObject pageInfoObj = data.optJSONObject("pageInfo");
		// JSONObject.NULL.equals is also true for a plain null, so this skips both a missing and a
		// JSON-null pageInfo.
		if (!JSONObject.NULL.equals(pageInfoObj)) {
			pageInfo = NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(pageInfoObj), com.dangdang.discovery.biz.booklist.model.PageInfo.class);
			// Only page 1 tags its first comment. With page 1 and three comments, comments[0] gets
			// totalNum = pageInfo.total and isFirst = true, while the other two are untouched.
			if (page == 1 && comments != null && !comments.isEmpty()) {
				comments.get(0).totalNum = pageInfo.total;
				comments.get(0).isFirst = true;
			}
		}
	}

	public final int getPage() {
		return page;
	}

	public final List<com.dangdang.discovery.biz.booklist.model.BookListComment> getComments() {
		return comments;
	}

	public final com.dangdang.discovery.biz.booklist.model.PageInfo getPageInfo() {
		return pageInfo;
	}
}
