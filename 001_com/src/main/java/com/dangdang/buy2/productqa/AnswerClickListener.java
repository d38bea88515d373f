package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.QaItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the question detail page for the item awaiting an answer and tags the route with the
 * come-to-answer tab.
 */
@NBSInstrumented
public final class AnswerClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final MyQAToAnswerFragment.QaAnswerItemAdapter adapter;

	final int position;

	AnswerClickListener(final MyQAToAnswerFragment.QaAnswerItemAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A non-null patchRedirect can take over this click. The exit call before returning keeps
		// the enter/exit instrumentation paired.
		if (PatchProxy.proxy(new Object[]{v}, this, AnswerClickListener.patchRedirect, false, 18140, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// position is fixed when the listener is built, so items must still hold that index at
		// click time.
		UrlDispatcher.getInstance().route(this.adapter.fragment.getActivity(), "qadetail://" + ("pid=" + ((QaItem) this.adapter.items.get(this.position)).pid + "&question_id=" + ((QaItem) this.adapter.items.get(this.position)).questionId)).appendParams("tab=come-to-answer").start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
