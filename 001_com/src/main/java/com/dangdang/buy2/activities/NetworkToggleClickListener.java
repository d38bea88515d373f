/*
 * Toggles the activity's useNetwork flag and relabels the given button to match. That flag decides
 * whether IndexTestClickListener shows its dialogs at once or after a network reply.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NetworkToggleClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SetIndexTestActivity activity;
	final Button button;
	
	NetworkToggleClickListener(SetIndexTestActivity activity,
			Button button) {
		this.activity = activity;
		this.button = button;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5329, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		activity.useNetwork = !activity.useNetwork;
		// The flag is flipped before the label is chosen, so the button always shows the label for
		// the new state, one of two fixed strings.
		button.setText(activity.useNetwork ? "\u7F51\u7EDC" : "\u672C\u5730");
		NBSActionInstrumentation.onClickEventExit();
	}
}
