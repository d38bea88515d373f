/*
 * Tracks which books are selected on the sort screen and keeps the select-all button in step. The
 * tapped book model comes from the view's tag, and its id plus a trailing comma is added to or
 * removed from selectedIds according to isSelected. updateSelectAllButton is then called on the
 * transitions described below.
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
public final class SortItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookShelfSortActivity activity;
	SortItemClickListener(BookShelfSortActivity activity){
		this.activity=activity;
	}
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8433, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		BookShelfItemModel book = (BookShelfItemModel) v.getTag();
		if (book != null && !StringUtils.isEmpty(book.bookId)) {
			if (book.isSelected) {
				this.activity.selectedIds.add(book.bookId + ",");
				// After an add, selectedIds is never empty, so updateSelectAllButton(true) runs
				// unless the cancel button reads 取消 ("Cancel").
				if ((this.activity.selectedIds.size() > 0) && !this.activity.cancelButton.getText().toString().equals("取消")) {
					activity.updateSelectAllButton(true);
				}
				
			} else {
				this.activity.selectedIds.remove(book.bookId + ",");
				// Only a removal that leaves selectedIds empty, for example going from one id to
				// none, calls updateSelectAllButton(false).
				if (this.activity.selectedIds.size() == 0) {
					activity.updateSelectAllButton(false);
				}
			}
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
