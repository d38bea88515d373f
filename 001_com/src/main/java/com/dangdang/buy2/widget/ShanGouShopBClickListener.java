/*
 * Opens the second shop's link in a NewProductShanGou block on click, passing
 * shops.get(1).link_url and log_shop_b to PageNavigator.openPageWithParam. NBS instrumentation
 * enter and exit calls bracket the handler.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShanGouShopBClickListener
		implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;
	final EntryView.NewProductShanGou shanGou;

	ShanGouShopBClickListener(IndexViewMainFivePlus owner, EntryView.NewProductShanGou shanGou) {
		this.owner = owner;
		this.shanGou = shanGou;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A supporting Robust patch handles the click instead of the body; onClickEventExit still
		// runs before returning.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21441, new Class[]{View.class}, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// shops needs at least two elements at click time; with fewer, get(1) throws before
		// navigation.
		PageNavigator.openPageWithParam(this.owner.context, this.shanGou.shops.get(1).link_url, this.shanGou.log_shop_b);
		NBSActionInstrumentation.onClickEventExit();
	}
}
