/*
 * Click handler for the product cards that FashionListAdapter builds in view types 9, 7, 5 and 0.
 * On click it opens the stored item's link_url through PageNavigator, using the adapter's context
 * as it is at click time, not when the listener was made. Instrumentation enter and exit calls
 * bracket the handler, and exit runs on both the patched early return and the normal path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NewProductClickListener
		implements View.OnClickListener
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final FashionListAdapter adapter;
	/**
	 * Null when the bound entry was not a FashionFloorProductItem.
	 */
	final EntryView.FashionFloorProductView.FashionFloorProductItem item;

	NewProductClickListener(FashionListAdapter paramFashionListAdapter, EntryView.FashionFloorProductView.FashionFloorProductItem paramFashionFloorProductItem)
	{
		this.adapter = paramFashionListAdapter;
		this.item = paramFashionFloorProductItem;
	}

	@Override
	public final void onClick(View paramView)
	{
		NBSActionInstrumentation.onClickEventEnter(paramView, this);
		if (PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 368, new Class[] { View.class }, Void.TYPE).isSupported)
		{
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		PageNavigator.openPage(this.adapter.context, this.item.link_url);
		NBSActionInstrumentation.onClickEventExit();
	}
}
