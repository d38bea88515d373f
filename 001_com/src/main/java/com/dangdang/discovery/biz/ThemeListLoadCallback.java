/*
 * Handles the first page of a theme book search. It does nothing once the activity is finishing.
 * Otherwise it stores the total page count, then either refills bookAdapter with the returned
 * products and sets up paging on themeListView, or clears the list and shows the no-result view.
 * pageNumber and pageSize live on the activity and are shared with ThemeLoadMoreCallback, which
 * continues from the pageNumber advanced here.
 */
package com.dangdang.discovery.biz;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.discovery.model.ProductBook;
import com.dangdang.discovery.request.ProductSearchRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ThemeListLoadCallback implements ApiRequest2.RequestCallback {

	final EditThemeActivity activity;
	final ProductSearchRequest dataSource;

	ThemeListLoadCallback(EditThemeActivity activity,
			ProductSearchRequest dataSource) {
		this.activity = activity;
		this.dataSource = dataSource;
	}

	public static ChangeQuickRedirect redirect;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[] {}, this, redirect, false, 30110,
				new Class[] {}, void.class).isSupported) {
			return;
		}
		
		// The reply can arrive after the user has left, so a finishing activity's views are not
		// touched.
		if(activity.isFinishing()){
			return;
		}

		String total_page_num = dataSource.getPageCount();

		// 获得总页数
		if (!TextUtils.isEmpty(total_page_num)
				&& TextUtils.isDigitsOnly(total_page_num)) {
			// pageSize changes only for a non-empty, all-digit count; otherwise the previous value
			// stays. Example: "3" sets pageSize to 3.
			activity.pageSize = Integer.parseInt(dataSource.getPageCount());
		}

		List<ProductBook> productList = dataSource.getProducts();

		if (productList != null && productList.size() > 0) {
			activity.resetContentView();
			activity.bookAdapter.clearBooks();
			activity.bookAdapter.addBooks(productList);
			activity.addBookText.setVisibility(View.VISIBLE);
			if (activity.fromType == 1) {
				activity.addBookText.setText("返回");
			}
			activity.themeListView.setSelection(0);
			// Example: pageNumber 1 and pageSize 3 enables load-more and advances pageNumber to 2.
			// A pageSize of 1 disables load-more instead. A pageNumber above pageSize only clears
			// the footer.
			if (activity.pageNumber <= activity.pageSize) {
				if (activity.pageSize == 1) {
					activity.themeListView.updateFooter(0);
					activity.themeListView.setLoadMoreEnabled(false);
				} else {
					activity.themeListView.setLoadMoreEnabled(true);
					activity.themeListView.setPullLoadListener(activity);
					activity.themeListView.updateFooter(10);
					activity.pageNumber++;
				}

			} else {
				activity.themeListView.updateFooter(0);
			}

		} else {
			activity.bookAdapter.clearBooks();
			activity.themeListView.updateFooter(0);
			activity.showNoResultView();
			activity.addBookText.setVisibility(View.GONE);
		}
	}

}
