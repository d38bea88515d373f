/*
 * Passes a click on a long comment's helpful control to
 * MagicProductLongCommentAdapter.voteHelpful, along with the adapter, the clicked view and the
 * ProductComment taken from that view's plain tag.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LongCommentHelpfulClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final MagicProductLongCommentAdapter adapter;

	LongCommentHelpfulClickListener(MagicProductLongCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A call handled by PatchProxy skips the vote but still closes the click with
		// onClickEventExit, keeping the enter and exit calls paired.
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 15067, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			ProductComment comment = (ProductComment) v.getTag();
			MagicProductLongCommentAdapter.voteHelpful(adapter, v, comment);
			NBSActionInstrumentation.onClickEventExit();
		}
	}
}
