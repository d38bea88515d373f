/*
 * Handles the e-card submit button. It always marks a submit as pending. In edit mode it syncs the
 * edited counts when canSubmit allows it; otherwise it starts checkout.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ECardClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirect;
	final ECardFragment fragment;

	ECardClickListener(ECardFragment eCardFragment) {
		this.fragment = eCardFragment;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, redirect, false, 10639, new Class[]{View.class}, Void.TYPE).isSupported) {
			// pendingSubmit is set before the branch, so it stays set even when canSubmit refuses.
			this.fragment.pendingSubmit = true;
			if (this.fragment.editMode) {
				if (this.fragment.canSubmit()) {
					this.fragment.syncEditingCounts();
				}
			} else {
				this.fragment.checkout();
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
