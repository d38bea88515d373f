/*
 * Opens the first shop's link in a NewProductShanGou block on click, passing shops.get(0).link_url
 * and log_shop_a to PageNavigator.openPageWithParam. NBS instrumentation enter and exit calls
 * bracket the handler.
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
public final class ShanGouShopAClickListener
		implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;
	final EntryView.NewProductShanGou shanGou;

	ShanGouShopAClickListener(IndexViewMainFivePlus owner, EntryView.NewProductShanGou shanGou) {
		this.owner = owner;
		this.shanGou = shanGou;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A supporting Robust patch handles the click instead of the body; onClickEventExit still
		// runs before returning.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21440, new Class[]{View.class}, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// shops must hold an element at index 0 when the click happens; with an empty list, get(0)
		// throws before navigation.
		PageNavigator.openPageWithParam(this.owner.context, this.shanGou.shops.get(0).link_url, this.shanGou.log_shop_a);
		NBSActionInstrumentation.onClickEventExit();
	}
}
