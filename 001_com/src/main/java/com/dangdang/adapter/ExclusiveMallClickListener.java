/*
 * Click handler that forwards each click to the adapter's show method, wrapped in the
 * instrumentation enter and exit calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击事件监听
 */
@NBSInstrumented
public final class ExclusiveMallClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect; /*robust_generate_code*/

	/**
	 * The adapter.
	 */
	final ExclusiveMallAdapter adapter;

	ExclusiveMallClickListener(ExclusiveMallAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The early-return path also calls onClickEventExit, so every enter is paired with an
		// exit.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 348, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		adapter.show();
		NBSActionInstrumentation.onClickEventExit();
	}
}
