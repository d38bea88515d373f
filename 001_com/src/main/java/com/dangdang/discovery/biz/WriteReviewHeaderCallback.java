/*
 * Handles the product feed reply for the write-review screen. It always inflates a header view
 * whose tap opens search through SearchEntryClickListener, and adds it when the adapter has none.
 * Then, for a valid response with products, it replaces the adapter contents with them. An invalid
 * or empty response leaves the current items in place.
 */
package com.dangdang.discovery.biz;

import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.discovery.R;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.discovery.request.FeedProductRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

//write review callback
public final class WriteReviewHeaderCallback implements ApiRequest2.RequestCallback {
	final WriteBookReviewActivity activity;
	final FeedProductRequest dataSource;

	WriteReviewHeaderCallback(WriteBookReviewActivity activity,
			FeedProductRequest response) {
		this.activity = activity;
		dataSource = response;
	}
	
	public static ChangeQuickRedirect redirect;
	
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{},this,redirect, false, 30218, new Class[]{}, void.class).isSupported) {
			return;
		}


		View headerView = LayoutInflater.from(activity.mContext).inflate(
				R.layout.item_write_book_review_header, null);

		// open search on tap
		headerView.setOnClickListener(new SearchEntryClickListener(this));

		// The hasHeaderView check keeps repeated replies from stacking headers; when a header
		// already exists, the freshly inflated view is simply dropped.
		if (!activity.adapter.hasHeaderView())
			activity.adapter.addHeaderView(headerView);

		if (dataSource.checkResponse()) {
			List<ProductBook> dataList = dataSource.getProducts();
			if (dataList != null && !dataList.isEmpty()) {
				activity.adapter.replaceAll(dataList);
			}
		}
	}
}
