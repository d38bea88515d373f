/*
 * Forwards a click to SecondKillSameAdapter.onProductClicked with the product captured at
 * construction, unless a redirect set in patchRedirect handles it. The instrumentation exit call
 * runs on either path, so every click that was entered is also closed.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SameProductLeftClickListener implements View.OnClickListener {
	final SecondKillSameAdapter adapter;
	final BaseProductInfo product;

	public static ChangeQuickRedirect patchRedirect;// patch探针

	SameProductLeftClickListener(SecondKillSameAdapter a, BaseProductInfo p) {
		adapter = a;
		product = p;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The empty statement means the redirected case does nothing but reach the exit call.
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 1069, new Class[] { View.class }, Void.TYPE).isSupported)
			;
		else
			adapter.onProductClicked(product);
		NBSActionInstrumentation.onClickEventExit();
	}
}
