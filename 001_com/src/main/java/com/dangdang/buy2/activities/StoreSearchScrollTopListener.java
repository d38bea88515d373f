/*
 * Back-to-top button for store search results: a click jumps the list to its first item and hides
 * the button.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreSearchScrollTopListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	StoreSearchScrollTopListener(ActivityStoreSearch storeSearch) {
		this.activity = storeSearch;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		 Object[] objArr = { view };
	     PatchProxyResult localPatchProxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 2163, new Class[] { View.class }, Void.TYPE);
	    
	    if (localPatchProxyResult.isSupported)
	    {
	      NBSActionInstrumentation.onClickEventExit();
	      return;
	    }
		// scrollToPosition jumps to item 0 without a smooth scroll. The button is then hidden, and
		// nothing here shows it again.
		this.activity.recyclerView.scrollToPosition(0);
		this.activity.toTopView.setVisibility(View.GONE);
		NBSActionInstrumentation.onClickEventExit();
	}
}
