/*
 * Opens the page of a single NewProductShanGouItem when its view is clicked. The item's link_url
 * and main_logger are handed to PageNavigator.openPageWithParam, with NBS instrumentation enter
 * and exit calls around the handler.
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
public final class ShanGouItemClickListener
		implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;
	final EntryView.NewProductShanGou.NewProductShanGouItem shanGouItem;

	ShanGouItemClickListener(IndexViewMainFivePlus owner, EntryView.NewProductShanGou.NewProductShanGouItem waresItem) {
		this.owner = owner;
		this.shanGouItem = waresItem;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A supporting Robust patch replaces the body below, but the exit call before returning
		// still balances onClickEventEnter.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21443, new Class[]{View.class}, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// Both values are read from the stored item at click time, not when the listener was
		// built.
		PageNavigator.openPageWithParam(this.owner.context, this.shanGouItem.link_url, this.shanGouItem.main_logger);
		NBSActionInstrumentation.onClickEventExit();
	}
}
