/*
 * Click handler for book cards. It keeps the adapter and the product item bound to the row, and on
 * click opens the item's link_url through PageNavigator, using the adapter's context as it is at
 * click time. Instrumentation enter and exit calls bracket the handler, and exit runs on both the
 * patched early return and the normal path.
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
public final class BookItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final FashionListAdapter adapter;
	final EntryView.FashionFloorProductView.FashionFloorProductItem item;

	BookItemClickListener(FashionListAdapter adp, EntryView.FashionFloorProductView.FashionFloorProductItem itm) {
		adapter = adp;
		item = itm;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 364, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		PageNavigator.openPage(adapter.context, item.link_url);
		NBSActionInstrumentation.onClickEventExit();
	}
}
