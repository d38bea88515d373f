/*
 * Handles each further page of a theme book search started by ThemeListLoadCallback, appending the
 * products to bookAdapter. While pageNumber is still below pageSize, the footer shows the loading
 * indicator and pageNumber advances. Otherwise, and also when a page comes back empty, load-more
 * is completed and the footer switches to a grey end-of-list message. Nothing is done once the
 * activity is finishing.
 */
package com.dangdang.discovery.biz;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.discovery.request.ProductSearchRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ThemeLoadMoreCallback implements ApiRequest2.RequestCallback {

	final EditThemeActivity activity;
	final ProductSearchRequest dataSource;

	ThemeLoadMoreCallback(EditThemeActivity activity,
			ProductSearchRequest dataSource) {
		this.activity = activity;
		this.dataSource = dataSource;
	}

	public static ChangeQuickRedirect redirect;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[] {}, this, redirect, false, 30115,
				new Class[] {}, void.class).isSupported) {
			return;
		}
		
		// A reply arriving after the user has left is ignored, so views of a finishing activity
		// are not touched.
		if(activity.isFinishing()){
			return;
		}

		List<ProductBook> productList = dataSource.getProducts();

		// A null or empty page is treated as the end even if pageSize says more pages remain.
		if (productList != null && productList.size() > 0) {
			activity.bookAdapter.addBooks(productList);

			// Example with pageSize 3: when page 2 arrives, pageNumber goes from 2 to 3. When page
			// 3 arrives, 3 < 3 is false and the end footer is shown, so three pages load in all.
			if (activity.pageNumber < activity.pageSize) {
				activity.themeListView.setLoadMoreEnabled(true);
				activity.themeListView
						.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
				activity.themeListView
						.findViewById(R.id.pb_indicator)
						.setVisibility(View.VISIBLE);
				activity.themeListView.findViewById(R.id.tv_more)
						.setVisibility(View.VISIBLE);
				activity.themeListView.updateFooter(10);
				activity.pageNumber++;
			} else {
				// The three footer views change as a set: the no-more text is shown, while the
				// progress indicator and the more text are hidden. The empty-page branch below
				// repeats the same steps.
				activity.themeListView.onLoadMoreComplete();
				((TextView) activity.themeListView
						.findViewById(R.id.tv_no_more)).setText("已经到底啦");
				((TextView) activity.themeListView
						.findViewById(R.id.tv_no_more)).setTextColor(Color
						.parseColor("#969696"));
				activity.themeListView
						.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
				activity.themeListView
						.findViewById(R.id.pb_indicator)
						.setVisibility(View.GONE);
				activity.themeListView.findViewById(R.id.tv_more)
						.setVisibility(View.GONE);
			}
		} else {
			activity.themeListView.onLoadMoreComplete();
			((TextView) activity.themeListView.findViewById(R.id.tv_no_more))
					.setText("已经到底啦");
			((TextView) activity.themeListView.findViewById(R.id.tv_no_more))
					.setTextColor(Color.parseColor("#969696"));
			activity.themeListView.findViewById(R.id.tv_no_more)
					.setVisibility(View.VISIBLE);
			activity.themeListView
					.findViewById(R.id.pb_indicator).setVisibility(View.GONE);
			activity.themeListView.findViewById(R.id.tv_more)
					.setVisibility(View.GONE);
		}
	}

}
