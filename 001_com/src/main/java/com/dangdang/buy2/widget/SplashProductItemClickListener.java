/*
 * Opens the link of an EntryViewSplashProduct when its view is clicked, using the owner's context
 * and the product captured at construction. NBS instrumentation enter and exit calls bracket the
 * handler.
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
public final class SplashProductItemClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;
	final EntryView.EntryViewSplashProduct product;

	SplashProductItemClickListener(IndexViewMainFivePlus owner, EntryView.EntryViewSplashProduct product) {
		this.owner = owner;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch supports this method, it handles the click; onClickEventExit still
		// runs so the instrumentation bracket closes.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21449, new Class[]{View.class}, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// link_url is read from the stored product at click time and passed unchanged to
		// PageNavigator.openPage.
		PageNavigator.openPage(this.owner.context, this.product.link_url);
		NBSActionInstrumentation.onClickEventExit();
	}
}
