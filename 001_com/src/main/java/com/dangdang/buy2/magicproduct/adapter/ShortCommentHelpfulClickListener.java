/*
 * Forwards a click on a short comment's helpful control to
 * MagicProductShortCommentAdapter.voteHelpful, along with the owning adapter, the clicked view and
 * the ProductComment stored as that view's plain tag.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShortCommentHelpfulClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductShortCommentAdapter adapter;

	ShortCommentHelpfulClickListener(MagicProductShortCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When PatchProxy handles the call, no vote is sent, but onClickEventExit still runs so
		// the enter and exit calls stay balanced.
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 15100, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			ProductComment comment = (ProductComment) v.getTag();
			MagicProductShortCommentAdapter.voteHelpful(adapter, v, comment);
			NBSActionInstrumentation.onClickEventExit();
		}
	}
}
