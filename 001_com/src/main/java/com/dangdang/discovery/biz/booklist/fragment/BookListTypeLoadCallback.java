/*
 * Handles a book-list type load result. It hides the error layout and, on success, passes the
 * loaded models to the fragment. When the initialized flag marks a pending refresh, the flag is
 * cleared and the refresh header is finished on both success and failure.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书单-加载数据
 */
public final class BookListTypeLoadCallback implements RequestCallback {
	final BookListTypeFragment fragment;
	BookListTypeLoadCallback(BookListTypeFragment fragment) {
		this.fragment = fragment;
	}
	
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30621, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		fragment.hideErrorLayout(fragment.errorView);
		if (fragment.loader.checkResponse()) {
			// On a refresh, old items are cleared before onDataLoaded adds the first page.
			if (fragment.initialized) {
				fragment.initialized = false;
				fragment.refreshFrame.refreshComplete();
				fragment.adapter.clear();
			}
			fragment.onDataLoaded(fragment.loader.getModels());
		} else if (fragment.initialized) {
			fragment.initialized = false;
			fragment.refreshFrame.refreshComplete();
		}
	}
}
