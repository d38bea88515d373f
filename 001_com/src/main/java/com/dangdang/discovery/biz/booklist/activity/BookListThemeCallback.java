/*
 * Stores the detail reply for a book list in BookListDetailsActivity. On a good response it copies
 * the theme and product list into the activity, and only when a theme is present does applyDetails
 * render them.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListThemeCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BookListDetailsActivity activity;

	BookListThemeCallback(BookListDetailsActivity bookListDetailsActivity) {
		activity = bookListDetailsActivity;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26088, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (activity.bookDetailRequest.checkResponse()) {
			activity.theme = activity.bookDetailRequest.getTheme();
			activity.products = activity.bookDetailRequest.getProducts();
			// products is assigned even when theme is null, but in that case nothing is drawn.
			if (activity.theme != null) {
				BookListDetailsActivity.applyDetails(activity);
			}
		}
	}

}
