/*
 * Logs a click event against the comment fragment's context and then flips the selected state of
 * the text view given at construction. That selected flag is the only state this listener changes.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.TextView;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AnonymousToggleClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookCommentFragment fragment;

	final TextView toggleView;

	AnonymousToggleClickListener(final WriteBookCommentFragment f, final TextView v) {
		this.fragment = f;
		this.toggleView = v;
	}

	@Override
	public final void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A supported PatchProxy result skips both the log and the toggle. onClickEventExit is
		// still called so every onClickEventEnter has its matching exit.
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
				false, 11291, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The event is logged before the toggle, so it records the click whatever state the view
		// ends up in.
		DebugLog.logEventDetailed(this.fragment.getContext(), 1053, 6865,
				"", "", 0, "");
		// Inverting isSelected means two clicks bring the view back to the state it started in.
		this.toggleView.setSelected(!this.toggleView.isSelected());
		NBSActionInstrumentation.onClickEventExit();
	}
}
