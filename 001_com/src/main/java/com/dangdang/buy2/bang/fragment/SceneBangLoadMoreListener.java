/*
 * Click handler for the scene list's load-more row. It removes that row from the adapter, advances
 * pageNumber and requests the next page for the selected category. Each exit path closes the click
 * instrumentation it opened on entry.
 */
package com.dangdang.buy2.bang.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 整个页面的“加载更多”的按钮
 */
@NBSInstrumented
public final class SceneBangLoadMoreListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final SceneBangFragment fragment;

	SceneBangLoadMoreListener(SceneBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Every return below must be paired with onClickEventExit and trackViewOnClick, as both
		// exit paths are.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8193, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Clicks on any other view id fall straight through to the instrumentation exit.
		if (v.getId() == R.id.tv_load_more) {
			SceneBangFragment.resetPaging(fragment);
			fragment.adapter.remove(fragment.loadMoreItem);
			// Incremented before loadPage so the request and SceneBangDataCallback both see the
			// new page number.
			fragment.pageNumber++;
			if (fragment.selectedCategory != null) {
				fragment.loadPage(fragment.selectedCategory.sortType, fragment.selectedCategory.rankId);
			}
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
