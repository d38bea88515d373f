/*
 * Closes the delivery-way screen through the fragment's listener and logs a close event.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DeliveryWayCloseListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final DeliveryWayFragment fragment;
	DeliveryWayCloseListener(DeliveryWayFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8417, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Both the close and the logging sit inside this check, so with no listener nothing closes
		// and nothing is logged.
		if (fragment.listener != null) {
			fragment.listener.onCloseWayFragment();
			// This uses the same event ids and floor key as the other delivery-way listeners. Only
			// the type value differs, and that value marks the entry as a close.
			DebugLog.logEventDetailed(fragment.getContext(), 2213, 7521,"","",0,
							"floor="+ "配送方式"
							+"#type="+"关闭");
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
