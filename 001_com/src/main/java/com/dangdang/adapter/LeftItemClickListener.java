/*
 * Handles a tap on the left half of a BoutiqueGridAdapter row: it uses the product's link_url as
 * the id, logs a click event with the adapter's page name and source, and hands the id to the
 * adapter's navigator. The adapter fields are read at tap time, so a later setPageName or
 * setSourceParam changes what is logged.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MixPrdEntity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LeftItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect quickRedirect;
	final BoutiqueGridAdapter adapter;
	final MixPrdEntity entity;
	
	LeftItemClickListener(BoutiqueGridAdapter adapter,
			MixPrdEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The exit call also runs on this early return, so each enter call is matched by an exit.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 650, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		String pid = entity.link_url;
		// When no navigator was set, the tap neither logs nor navigates.
		if (adapter.navigator != null) {
			DebugLog.logEventDetailed(adapter.context, 1600, 0, pid,
					adapter.pageName, 0, adapter.sourceParam);
			adapter.navigator.onText(pid);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
