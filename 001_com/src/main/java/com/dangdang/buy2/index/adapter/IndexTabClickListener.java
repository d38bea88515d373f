/*
 * Handles a tap on a home tab title. It sets the static ActivityIndex.isPendingRefresh flag, then
 * moves the adapter's ViewPager to the tapped position. If PatchProxy reports the call as handled,
 * both steps are skipped.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.ActivityIndex;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 首页tab点击监听器
 */
@NBSInstrumented
public final class IndexTabClickListener implements View.OnClickListener {

	final int position;

	final IndexTabAdapter adapter;

	IndexTabClickListener(IndexTabAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public static ChangeQuickRedirect changeRedirect;

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 13219, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Set before setCurrentItem, so any page-change callback fired during that call already
		// sees the flag.
		ActivityIndex.isPendingRefresh = true;
		adapter.viewPager.setCurrentItem(position);
		NBSActionInstrumentation.onClickEventExit();
	}
}
