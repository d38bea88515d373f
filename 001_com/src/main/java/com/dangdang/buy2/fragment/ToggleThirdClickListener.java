/*
 * Toggles the verification fragment's passwordOption each time the view it listens on is clicked.
 * The clicked view itself is used only for instrumentation and the PatchProxy check.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ToggleThirdClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final VerificationFragment fragment;

	ToggleThirdClickListener(final VerificationFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A supported PatchProxy result skips the toggle, but onClickEventExit still runs so the
		// instrumentation calls stay paired.
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
				false, 11232, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		this.fragment.passwordOption.toggle();
		NBSActionInstrumentation.onClickEventExit();
	}
}
