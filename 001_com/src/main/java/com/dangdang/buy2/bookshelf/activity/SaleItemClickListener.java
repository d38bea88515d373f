/*
 * Keeps the sale activity's selectedIds in step with a tapped book. The book model is read from
 * the clicked view's tag, and its id, with a trailing comma, is added when the model is marked
 * selected and removed when it is not.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SaleItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookShelfSaleActivity activity;

	SaleItemClickListener(BookShelfSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8402, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The view's tag must hold a BookShelfItemModel or null, because any other tag type throws
		// ClassCastException here.
		BookShelfItemModel book = (BookShelfItemModel) v.getTag();
		// Null tags and empty ids are skipped, leaving selectedIds unchanged.
		if (book != null && !StringUtils.isEmpty(book.bookId)) {
			// isSelected is read as it stands at click time, and this listener never changes it.
			// For example, id 42 is stored as the entry "42,", so the removal must build the same
			// string to match.
			if (book.isSelected) {
				// 将bookId添加到列表中
				activity.selectedIds.add(book.bookId + ",");
			} else {
				// 将bookId从列表中移除
				activity.selectedIds.remove(book.bookId + ",");
			}
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
