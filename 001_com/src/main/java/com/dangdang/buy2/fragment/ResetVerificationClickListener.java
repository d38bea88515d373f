/*
 * Clears the chosen verification method when clicked. It sets enableClick, sets isClickPwd to
 * false, nulls phoneOption and hides the root view with an animation. It does not call
 * clearSelection, so selectedOption and the option buttons keep their current state.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ResetVerificationClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final VerificationFragment fragment;

	ResetVerificationClickListener(final VerificationFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
				false, 11227, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		this.fragment.enableClick = true;
		this.fragment.isClickPwd = false;
		this.fragment.phoneOption = null;
		this.fragment.hideWithAnimation(
				this.fragment.rootView,
				this.fragment.context);
		NBSActionInstrumentation.onClickEventExit();
	}
}
