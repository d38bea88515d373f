/*
 * Opens a NewProductShanGou block's title link when its right view is clicked, passing
 * title_link_url and the log_right value to PageNavigator.openPageWithParam. NBS instrumentation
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
public final class ShanGouRightClickListener
		implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;
	final EntryView.NewProductShanGou shanGou;

	ShanGouRightClickListener(IndexViewMainFivePlus owner, EntryView.NewProductShanGou shanGou) {
		this.owner = owner;
		this.shanGou = shanGou;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch supports this method, it takes over the click; onClickEventExit
		// still runs so the bracket closes.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21439, new Class[]{View.class}, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// ShanGouLeftClickListener opens the same title_link_url; only the log_right value
		// distinguishes this click.
		PageNavigator.openPageWithParam(this.owner.context, this.shanGou.title_link_url, this.shanGou.log_right);
		NBSActionInstrumentation.onClickEventExit();
	}
}
