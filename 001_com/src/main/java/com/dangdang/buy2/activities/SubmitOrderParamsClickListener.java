/*
 * On click, sends the user from the order-success screen to the pay center by passing the activity
 * and its held parameter map to SubmitOrderSuccessActivity.goToPayCenter. The map is kept by
 * reference, so any entries added to it before the click are included.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
public final class SubmitOrderParamsClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final Map params;
	final SubmitOrderSuccessActivity activity;

	SubmitOrderParamsClickListener(SubmitOrderSuccessActivity activity, Map params)
	{
		this.activity = activity;
		this.params = params;
	}

	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A supported patch replaces the whole body, including the pay-center call, and the exit
		// hook still runs before returning.
		if (PatchProxy.proxy(new Object[] { view }, this,
				this.changeQuickRedirect, false, 5612, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		SubmitOrderSuccessActivity.goToPayCenter(this.activity, this.params);
		NBSActionInstrumentation.onClickEventExit();
	}
}
