/*
 * Navigates to a nine-image item's linkUrl on click, using the owner's context. NBS
 * instrumentation brackets the handler, and a Robust patch can replace the body.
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
public final class NineImageOpenClickListener
		implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;
	final EntryView.ElementNineImage.NineImageItem item;

	NineImageOpenClickListener(IndexViewMainFivePlus owner, EntryView.ElementNineImage.NineImageItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a patch supports this method, its handling replaces the body; the exit call before
		// the return keeps the instrumentation bracket balanced.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21437, new Class[]{View.class}, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The item is held by reference, so whatever linkUrl holds when the click happens is the
		// page that opens.
		PageNavigator.openPage(this.owner.context, this.item.linkUrl);
		NBSActionInstrumentation.onClickEventExit();
	}
}
