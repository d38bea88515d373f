/*
 * Handles the reply to a book-floor request from the theme editor, where source gives the origin:
 * "1" for cart, "2" for order. With a valid response and a non-empty models list it opens
 * LeadingInBookListActivity for a result. It passes the currently selected books, the request
 * model when present, the create flag and a source label. Otherwise it shows a toast saying the
 * cart or order list is empty; any other source value shows nothing.
 */
package com.dangdang.discovery.biz;

import android.content.Intent;

import com.dangdang.discovery.biz.booklist.activity.LeadingInBookListActivity;
import com.dangdang.discovery.biz.booklist.request.LeadinBookFloorRequest;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LeadingInBookListCallback implements ApiRequest2.RequestCallback {

	final EditThemeActivity activity;
	final LeadinBookFloorRequest responseHolder;
	final List models;
	final String source;

	LeadingInBookListCallback(EditThemeActivity activity,
			LeadinBookFloorRequest responseHolder, List models, String source) {
		this.activity = activity;
		this.responseHolder = responseHolder;
		this.models = models;
		this.source = source;
	}

	public static ChangeQuickRedirect redirect;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[] {}, this, redirect, false, 30116,
				new Class[] {}, void.class).isSupported) {
			return;
		}

		// Both checks must pass. A valid response with an empty models list still ends in the
		// empty toast.
		if (responseHolder.checkoutResponseNoNull() && models.size() > 0) {
			Intent intent = new Intent(activity.mContext,
					LeadingInBookListActivity.class);

			// 传递书单信息
			List<ProductBook> mlist = new ArrayList();
			// Selected books are copied out of the adapter's map into an ArrayList so the
			// book_list extra can be cast to Serializable. A null or empty map yields an empty
			// list.
			Map<String, ProductBook> books = activity.bookAdapter.getSelectedBooks();
			if (books != null && books.size() > 0) {
				for (Map.Entry<String, ProductBook> entry : books.entrySet()) {
					mlist.add(entry.getValue());
				}
			}

			if (activity.requestModel != null) {
				intent.putExtra("REQUEST_MODEL_DATA",
						activity.requestModel);
			}

			intent.putExtra("book_list", (Serializable) mlist);
			intent.putExtra("creat_book", activity.creatBookList);

			// Source codes map to extra labels: "1" becomes cart and "2" becomes order. Any other
			// code adds no source extra.
			if (source.equals("1")) {
				intent.putExtra("source", "cart");
			} else if (source.equals("2")) {
				intent.putExtra("source", "order");
			}
			// The result returns to the activity under its own requestCode.
			activity.startActivityForResult(intent, activity.requestCode);

		} else {

			if (source.equals("1")) {
				ToastManager.getInstance(activity.mContext).show("购物车为空哦～");
			} else if (source.equals("2")) {
				ToastManager.getInstance(activity.mContext).show("您暂无订单哦～");
			}
		}
	}

}
