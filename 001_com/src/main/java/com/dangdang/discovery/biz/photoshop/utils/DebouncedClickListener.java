/*
 * Base click listener that drops taps arriving within one second of the last accepted tap and
 * passes the rest to onDebouncedClick.
 */
package com.dangdang.discovery.biz.photoshop.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

@NBSInstrumented
public abstract class DebouncedClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Starts at 0, so the first tap always passes, and ignored taps never update it, so they don't
	 * extend the window.
	 */
	private long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26980, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			return; }
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// The comparison is strict: after an accepted tap, taps 800 ms and 1000 ms later are
		// dropped and one 1001 ms later runs.
		if (currentTime - lastClickTime > 1000) {
			lastClickTime = currentTime;
			onDebouncedClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	public abstract void onDebouncedClick(View v);
}
