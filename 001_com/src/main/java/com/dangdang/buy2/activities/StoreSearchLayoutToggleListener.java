/*
 * Switches store search results between grid and list layout on each click. It hides the
 * back-to-top view, flips gridMode, swaps the toggle icon and the RecyclerView's layout manager,
 * then scrolls back to the remembered first visible position.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreSearchLayoutToggleListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	StoreSearchLayoutToggleListener(ActivityStoreSearch storeSearch) {
		this.activity = storeSearch;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		 Object[] objArr = { view };
	     PatchProxyResult localPatchProxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 2166, new Class[] { View.class }, Void.TYPE);
	    
	    if (localPatchProxyResult.isSupported)
	    {
	      NBSActionInstrumentation.onClickEventExit();
	      return;
	    }
		// Hidden in both branches, before the layout changes.
		this.activity.toTopView.setVisibility(View.GONE);
		// gridMode records the layout now in use. The button shows the icon for the other layout,
		// so grid mode gets search_indicator_list_new and list mode gets
		// search_indicator_datu_new.
		if (this.activity.gridMode) {
			this.activity.gridMode = false;
			this.activity.changeModeButton.setImageResource(R.drawable.search_indicator_datu_new);
			this.activity.recyclerView.setLayoutManager(this.activity.linearLayoutManager);
		} else {
			this.activity.gridMode = true;
			this.activity.changeModeButton.setImageResource(R.drawable.search_indicator_list_new);
			this.activity.recyclerView.setLayoutManager(this.activity.gridLayoutManager);
		}
		// firstVisiblePosition is read from the activity, not worked out here, so it must already
		// hold the position from before the switch. Scrolling to it keeps the same item near the
		// top after the layout manager changes.
		this.activity.recyclerView.scrollToPosition(this.activity.firstVisiblePosition);
		NBSActionInstrumentation.onClickEventExit();
	}
}
