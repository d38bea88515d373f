/*
 * Click handler tied to one charge order detail row: when tapped, it hands the view and that
 * detail to ChargeOrderAdapter.handleActionClick on the adapter that created it.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CharageOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ChargeOrderDetailClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ChargeOrderAdapter owner;

	final CharageOrderInfo.ChargeOrderDetail detail;

	ChargeOrderDetailClickListener(ChargeOrderAdapter owner, CharageOrderInfo.ChargeOrderDetail detail) {
		this.owner = owner;
		this.detail = detail;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When Robust's PatchProxy reports isSupported, a hot patch has already handled the click,
		// so the forwarding is skipped; both branches still close the instrumentation bracket
		// opened above.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 861, new Class[] { View.class }, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			ChargeOrderAdapter.handleActionClick(this.owner, view, this.detail);
			NBSActionInstrumentation.onClickEventExit();
		}

	}
}
