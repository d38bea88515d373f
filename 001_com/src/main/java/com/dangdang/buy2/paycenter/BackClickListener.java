/*
 * Click listener that sends a view click to the pay center's back handling, so tapping the view
 * acts like pressing the system back key.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener extends ListenerHolder.DefaultViewListener {
	final DDPayCenterActivity activity;

	public static ChangeQuickRedirect patchRedirect;

	BackClickListener(final DDPayCenterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// Every return path must call onClickEventExit to balance this enter call, which is why
		// the patched early return calls it too.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new java.lang.Object[]{view}, this, patchRedirect, false, 17226, new java.lang.Class[]{View.class}, java.lang.Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Delegates to the activity's own onBackPressed, so any confirmation or cleanup it
		// performs also applies to this click.
		activity.onBackPressed();
		NBSActionInstrumentation.onClickEventExit();
	}
}
