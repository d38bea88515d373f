/*
 * Handles the end of a main-list page request. It clears the fragment's in-flight state, then on
 * success appends the returned page to bookList and calls onBooksLoaded; when the request was a
 * refresh, the list is emptied first. On failure only a refresh shows the error view, and in every
 * case the load-more footer is hidden.
 */
package com.dangdang.buy2.bang.fragment;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BookBangData;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BookBangDataCallback implements RequestCallback {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BookBangFragment fragment;

	BookBangDataCallback(BookBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8143, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Called before either branch, so it happens on success and failure alike.
		BookBangFragment.clearRequesting(fragment);

		if (fragment.bangRequest.checkResponse()) { // 请求成功
			ViewUtils.setVisibility(fragment.errorView, View.GONE);
			ArrayList<BookBangData> moreList = fragment.bangRequest.getBookList(); // 返回的当前页面的数据
			if (fragment.refreshing) { // 是刷新请求，需要将原来的数据清空
				fragment.bookList.clear();
				if (fragment.bookAdapter != null) {
					// The list is cleared even when no adapter exists yet; only the
					// resetMaxPosition call needs the adapter.
					fragment.bookAdapter.resetMaxPosition();
				}
			}
			fragment.bookList.addAll(moreList); // 保存所有数据
			BookBangFragment.onBooksLoaded(fragment);
		} else { // 请求失败
			// A failed later-page load keeps the rows already shown and shows no error.
			if (fragment.refreshing) { // 刷新失败，显示错误视图
				ViewUtils.setVisibility(fragment.errorView, View.VISIBLE);
			}
		}
		if (fragment.bookListView.getFooterViewsCount() > 0 && fragment.moreFooterView != null) {
			fragment.moreFooterView.setVisibility(View.GONE);
		}
	}

}
