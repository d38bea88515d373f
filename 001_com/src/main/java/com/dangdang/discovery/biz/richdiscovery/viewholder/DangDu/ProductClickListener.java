/*
 * Click listener that hands each click on a product view holder to
 * DangDuProductVH.handleProductClick, wrapped in click-event instrumentation.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final DangDuProductVH productVh;

	ProductClickListener(DangDuProductVH productvh) {
		productVh=productvh;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When a hot patch takes over the click, the instrumentation exit still runs before
		// returning, so every enter is paired with an exit.
		if (PatchProxy.proxy(new Object[] {
			view
		}, this, changeQuickRedirect, false, 28162, new Class[] {
			android.view.View.class
		}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The holder is passed in because handleProductClick is called as a static method.
		DangDuProductVH.handleProductClick(productVh);
		NBSActionInstrumentation.onClickEventExit();
	}
}
