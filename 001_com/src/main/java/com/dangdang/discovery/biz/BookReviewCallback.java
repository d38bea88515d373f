/*
 * Handles the reply to a product feed request for WriteBookReviewActivity: it puts a clickable
 * search entry above the list, then fills the list with the returned books. The callback holds
 * both the activity and the request object, and reads the response from that request once it
 * arrives.
 */
package com.dangdang.discovery.biz;

import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.discovery.R;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.discovery.request.FeedProductRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

//获取商品信息的回调

/**
 * 获取商品信息的回调
 */
public final class BookReviewCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final WriteBookReviewActivity activity;
	final FeedProductRequest responseModel;

	BookReviewCallback(WriteBookReviewActivity aActivity, FeedProductRequest aResponseModel) {
		activity = aActivity;
		responseModel = aResponseModel;
	}

	@Override
	public final void callBack() {
		// When a runtime patch supplies this method, the patched code runs instead and the rest is
		// skipped; the other methods in these files open with the same check.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25974, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A new header view is inflated on each callback, but the check below adds it only when
		// the adapter has none, so repeated replies never stack two search entries.
		View searchEntryView = LayoutInflater.from(activity.mContext).inflate(R.layout.search_entry, null);
		searchEntryView.setOnClickListener(new SearchEntryClickListener(this));

		// 是否已经添加了
		if (!activity.adapter.hasHeaderView()) {
			((ListSupportAdapter) activity.adapter).addHeaderView(searchEntryView);
		}

		// The list is replaced only for a valid reply with at least one book; a failed or empty
		// reply leaves the books already shown in place.
		if (responseModel.checkResponse()) {
			List<ProductBook> productBooks = responseModel.getProducts();
			if (productBooks != null && !productBooks.isEmpty()) {
				activity.adapter.replaceAll(productBooks);
			}
		}
	}
}
