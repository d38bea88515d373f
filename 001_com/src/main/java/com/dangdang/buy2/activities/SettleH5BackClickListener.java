/*
 * Back-button click handler for SettleH5Activity. It runs the inherited DefaultViewListener click
 * behaviour and then the activity's own back handling.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder.DefaultViewListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SettleH5BackClickListener extends DefaultViewListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SettleH5Activity activity;
	
	SettleH5BackClickListener(SettleH5Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5371, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The base onClick runs first, so its work is done before onBackPressed acts on the
		// activity.
		super.onClick(v);
		activity.onBackPressed();
		NBSActionInstrumentation.onClickEventExit();
	}
}
