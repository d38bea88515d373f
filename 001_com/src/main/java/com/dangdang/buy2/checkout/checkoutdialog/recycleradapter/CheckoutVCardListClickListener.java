/*
 * Forwards a click on one row of the V-card list to the adapter's position listener, passing the
 * row index that was captured when this listener was created.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CheckoutVCardListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
	final CheckoutVCardListAdapter adapter;
	/**
	 * Fixed at construction, so the index reported is the one the row had when it was bound.
	 */
	final int position;

	CheckoutVCardListClickListener(CheckoutVCardListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch supports this method, the patch runs instead and the body is
        // skipped; the exit call keeps the instrumentation enter/exit pair balanced on this early
        // return.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 8482, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no listener set, the click is dropped.
        if (adapter.listener != null) {
			adapter.listener.onPositionClick(position);
		}
        NBSActionInstrumentation.onClickEventExit();
    }
}
