/*
 * Request callback for BookListDetailsActivity whose callBack is empty, so the reply to any
 * request it is attached to is ignored.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.request.ApiRequest;

public final class BookListDetailsEmptyCallback implements ApiRequest.RequestCallback2 {
	final BookListDetailsActivity activity;

	BookListDetailsEmptyCallback(BookListDetailsActivity bookListDetailsActivity) {
		activity = bookListDetailsActivity;
	}

	@Override
	public void callBack() {
	}

}
