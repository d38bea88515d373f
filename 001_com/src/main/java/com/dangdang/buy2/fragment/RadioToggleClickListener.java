/*
 * Passes a click on whatever view it listens to on to the radio button given at construction, by
 * calling toggle on that button. One instance serves exactly one button, and the clicked view is
 * used only for instrumentation and PatchProxy.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RadioToggleClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final VerificationFragment fragment;

	final RadioButton button;

	RadioToggleClickListener(final VerificationFragment f, final RadioButton btn) {
		this.fragment = f;
		this.button = btn;
	}

	@Override
	public final void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
				false, 11234, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// RadioButton.toggle only checks an unchecked button and leaves a checked one checked, so
		// repeated clicks never clear the selection.
		this.button.toggle();
		NBSActionInstrumentation.onClickEventExit();
	}
}
