/*
 * Click handler for SetIndexTestActivity that does nothing beyond the paired instrumentation enter
 * and exit calls; the activity reference is stored but never read.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NoOpClickListener implements View.OnClickListener {
	final SetIndexTestActivity activity;

	NoOpClickListener(SetIndexTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		NBSActionInstrumentation.onClickEventExit();
	}
}
