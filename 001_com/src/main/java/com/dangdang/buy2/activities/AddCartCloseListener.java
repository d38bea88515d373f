/*
 * Click listener that closes the add-to-cart activity it was built with: each click finishes that
 * activity, unless the patch redirect takes the click first.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AddCartCloseListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final AddCartActivity activity;

	AddCartCloseListener(AddCartActivity addCartActivity) {
		this.activity = addCartActivity;
	}

	@Override
	public final void onClick(View paramView) {
		NBSActionInstrumentation.onClickEventEnter(paramView, this);
		// When PatchProxy reports the call as supported, the body is skipped. The exit hook still
		// has to run so it pairs with the enter hook above.
		if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 2201, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		this.activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}
