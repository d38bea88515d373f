/*
 * Tags the clicked view with the bundle currently shown in the fragment's view flipper, then
 * passes the view to the fragment's shared click handler.
 */
package com.dangdang.buy2.agilemydang.main;

import android.view.View;

import com.dangdang.buy2.legend.helper.SearchFlipperHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	ItemClickListener(AgileMYDDFragment agileMYDDFragment) {
		this.fragment = agileMYDDFragment;
	}

	@Override
	public final void onClick(View view) {
		// The NBS enter and exit calls bracket both the patched early return and the normal path,
		// so each enter gets its exit.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 6403, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The tag is set before handleViewClick runs, so it is already on the view when the view
		// is handled.
		view.setTag(Integer.MAX_VALUE, SearchFlipperHelper.getDisplayedBundle(fragment.viewFlipper));
		fragment.handleViewClick(view);
		NBSActionInstrumentation.onClickEventExit();
	}
}
