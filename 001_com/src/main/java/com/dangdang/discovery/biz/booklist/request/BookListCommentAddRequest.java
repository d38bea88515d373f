/*
 * Builds the parameters for posting a comment on a book list. The constructor fixes book_id,
 * setCommentContent supplies the text, and request() adds both after the base parameters.
 * setCommentContent must be called before request(), or comment_content is passed as null.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class BookListCommentAddRequest extends ApiRequest2 {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String bookId;
	private String commentContent;

	public BookListCommentAddRequest(Context context, String bookId) {
		super(context);
		this.bookId = bookId;
	}

	public final void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	@Override
	public final void request(Map<String, String> params) {
		// 热修复补丁已处理时直接返回
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 30674, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		// Base parameters are added first, so any same-named keys written below replace the base
		// values.
		super.request(params);

		// 回复/评论
		params.put("c", "faxian");
		params.put("a", "book-list-add-comment");
		params.put("book_id", bookId);
		params.put("comment_content", commentContent);
	}
}
