/*
 * On click, asks the store search activity to load the next page of results using its current
 * searchParams.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreSearchQueryClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	StoreSearchQueryClickListener(ActivityStoreSearch storeSearch) {
		this.activity = storeSearch;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		 Object[] objArr = { view };
	     PatchProxyResult localPatchProxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 2162, new Class[] { View.class }, Void.TYPE);
	    
	    if (localPatchProxyResult.isSupported)
	    {
	      NBSActionInstrumentation.onClickEventExit();
	      return;
	    }
		// searchParams is read when the click happens, not when the listener was built, so the
		// latest parameters are used. Working out which page comes next is left to loadNextPage.
		this.activity.loadNextPage(this.activity.searchParams);
		NBSActionInstrumentation.onClickEventExit();
	}
}
