/*
 * Click listener that closes a ShopMemberDialogFragment, wrapped in NBS click instrumentation and
 * a Robust patch check.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
	DismissClickListener(ShopMemberDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch handles the click, the dialog stays open and only the
		// instrumentation exit is recorded.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
				19624, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		} else {
			// The state-loss-tolerant dismiss lets the dialog close even after its host has saved
			// state.
			this.dialog.dismissAllowingStateLoss();
		}NBSActionInstrumentation.onClickEventExit();
	}

	final ShopMemberDialogFragment dialog;
	public static ChangeQuickRedirect changeQuickRedirect;
}
