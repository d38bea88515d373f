/*
 * Sends a new comment for a book list. The constructor stores the list id, setComment stores the
 * text, and request puts both into the parameter map along with the add-comment endpoint keys.
 * setComment must run before the request is built, otherwise comment_content is mapped to null.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class BookListTypeRefreshHandler extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BookListTypeRefreshHandler(Context mContext, String bookId) {
        super(mContext);
        this.bookId = bookId;
    }

    private String comment;
    private String bookId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26405, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "faxian");
        params.put("a", "book-list-add-comment");
        params.put("book_id", bookId);
        params.put("comment_content", comment);
    }
}
