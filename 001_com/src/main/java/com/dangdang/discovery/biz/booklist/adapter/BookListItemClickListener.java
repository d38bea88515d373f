/*
 * Opens BookListDetailsActivity when a book-list item is tapped. It passes the item's book_id and
 * its list position as Intent extras, and logs a click event when the host page's ID is 1874. The
 * adapter's context both starts the activity and supplies the page ID. The theme and position are
 * fixed at construction, so each item view needs its own listener instance.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookListItemClickListener implements View.OnClickListener {

	/**
	 * Hot-patch hook. When a patch is registered and reports the call as supported, onClick skips
	 * its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	final int position;
	final BookListSquareAdapter adapter;
	final BookListTheme theme;
	
	BookListItemClickListener(final BookListSquareAdapter adapter, final BookListTheme bolt, int position){
		this.adapter = adapter;
		this.theme = bolt;
		this.position = position;
	}
	
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		// Every enter call is paired with onClickEventExit and trackViewOnClick on each return
		// path, which is why the early return below repeats both calls.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// 热修复补丁已处理时直接返回
		if (PatchProxy.proxy(new Object[] {v}, this, changeQuickRedirect, false, 30585, new Class[] {View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		Intent intent = new Intent(adapter.context, BookListDetailsActivity.class);
		intent.putExtra("book_id", theme.book_id);
		intent.putExtra("position", position);
		adapter.context.startActivity(intent);
		// 页面 1874 下记录点击统计
		if (((NormalActivity) adapter.context).getPageID() == 1874) {
			AppLogger.logEvent(adapter.context, 1874, 6870, "booklistdetail://book_id=" + theme.book_id, "", 0, "");
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
