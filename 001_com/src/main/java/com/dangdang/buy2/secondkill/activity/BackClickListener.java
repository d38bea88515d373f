/*
 * Closes the SecondKillActivity it was built with when its view is clicked. If a redirect set in
 * changeQuickRedirect reports the call as supported, that redirect handles the click instead.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final SecondKillActivity activity;

	BackClickListener(SecondKillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18870, new Class[]{View.class}, Void.TYPE).isSupported) {
			 this.activity.finish();
		}
		// This exit call runs on every path, so it always pairs with the enter call above.
		NBSActionInstrumentation.onClickEventExit();
	}
}
