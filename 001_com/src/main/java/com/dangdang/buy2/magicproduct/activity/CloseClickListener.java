/*
 * Closes the more-stores page on click by finishing its activity, with the click wrapped in the
 * monitoring agent's enter and exit hooks.
 */
package com.dangdang.buy2.magicproduct.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductMoreStoreActivity activity;

    CloseClickListener(ProductMoreStoreActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The exit hook also runs on the early patch return, so each enter call is paired with an
		// exit.
		if( PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14965, new Class[]{View.class}, Void.TYPE).isSupported ){
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}
