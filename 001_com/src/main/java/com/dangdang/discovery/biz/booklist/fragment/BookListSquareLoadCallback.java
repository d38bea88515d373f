/*
 * Handles the reply to a book-list square page request. It hides the empty state and, on success,
 * hands the feed to the fragment and keeps the last item's articleId as the cursor for the next
 * page. A pending pull-to-refresh, marked by autoRefresh, is finished whether the request succeeds
 * or fails.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import com.dangdang.business.model.SquareModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书单广场-加载数据
 */
public final class BookListSquareLoadCallback implements RequestCallback {
	final BookListSquareFragment fragment;
	BookListSquareLoadCallback(BookListSquareFragment fragment) {
		this.fragment = fragment;
	}
	
	public static ChangeQuickRedirect patchRedirect;
	
	@Override
	public final void callBack() {
		// If an installed hot patch claims this call, the patched version runs and this body is
		// skipped.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30602, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		fragment.hideEmptyState(fragment.emptyView);
		if (fragment.bookListRequest.checkResponse()) {
			// A refresh replaces the list. The flag is reset so later pages append, the header
			// animation stops, and old items are cleared before the first page is added.
			if (fragment.autoRefresh) {
				fragment.autoRefresh = false;
				fragment.refreshLayout.refreshComplete();
				fragment.adapter.clear();
			}
			// For a feed of 10 items, the cursor becomes the articleId at index 9. An empty feed
			// leaves the previous cursor unchanged.
			fragment.onBooksLoaded(fragment.bookListRequest.getFeed());
			// 记录最后一条的articleId，用于请求下一页
			if (!ListUtils.isEmpty(fragment.bookListRequest.getFeed()))
				fragment.bookListRequest.setLastArticleId(fragment.bookListRequest.getFeed().get(fragment.bookListRequest.getFeed().size() - 1).theme.articleId);
		} else if (fragment.autoRefresh) {
			// A failed refresh still resets the flag and stops the header, and the current items
			// stay in place.
			fragment.autoRefresh = false;
			fragment.refreshLayout.refreshComplete();
		}
	}
}
