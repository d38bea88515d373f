/*
 * Routes a click on the view with id tv_exp_doc to the point-rule address in the fragment's
 * comment result, using UrlDispatcher and the fragment's context. A click from any other view id
 * only passes through the instrumentation enter and exit calls.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ExpertDocClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookCommentFragment fragment;

	ExpertDocClickListener(final WriteBookCommentFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
				false, 11295, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (v.getId() == R.id.tv_exp_doc) {
			// This dereferences getResult(), so a comment entity with no result would throw here.
			UrlDispatcher.getInstance().route(this.fragment.context,
					this.fragment.commentEntity.getResult().getPoint_rule()).execute();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
