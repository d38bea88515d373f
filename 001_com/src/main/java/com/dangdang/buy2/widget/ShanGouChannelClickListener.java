/*
 * Opens the channel page of a NewProductShanGou block on click. It passes channel.link_url
 * together with the block's log_channel value to PageNavigator.openPageWithParam, inside NBS
 * instrumentation enter and exit calls.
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
public final class ShanGouChannelClickListener
		implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final IndexViewMainFivePlus owner;
	final EntryView.NewProductShanGou shanGou;

	ShanGouChannelClickListener(IndexViewMainFivePlus owner, EntryView.NewProductShanGou shanGou) {
		this.owner = owner;
		this.shanGou = shanGou;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch supports this method, it handles the click; onClickEventExit is
		// still called so the instrumentation bracket closes.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21442, new Class[]{View.class}, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// channel is dereferenced at click time, so it must be non-null when the view is tapped.
		PageNavigator.openPageWithParam(this.owner.context, this.shanGou.channel.link_url, this.shanGou.log_channel);
		NBSActionInstrumentation.onClickEventExit();
	}
}
