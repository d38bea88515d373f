/*
 * Click handler that closes the Activity it was built with: unless the patch proxy reports the
 * call as handled, it casts its context to Activity and calls finish.
 */
package com.dangdang;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackFinishListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BackFinishView view;
	final Context context;

	BackFinishListener(BackFinishView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);

		// The instrumentation exit must also run on this early return, so the enter call above is
		// paired with an exit on both paths.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		((Activity) context).finish();
		NBSActionInstrumentation.onClickEventExit();
	}
}
