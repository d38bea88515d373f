/*
 * Switches the comment center to the activity's bookTab through selectTab when the bound view is
 * clicked. StatusTabClickListener does the same for allTab.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondStatusTabClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

  final CommentCenterActivity activity;

  SecondStatusTabClickListener (CommentCenterActivity activity){
    super();
    this.activity = activity;
  }

  @Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When the hot-patch redirect handles the click, it returns only after closing the
		// instrumentation span.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9624, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
    // bookTab is read at click time rather than captured when this listener is built.
    activity.selectTab(activity.bookTab);
		NBSActionInstrumentation.onClickEventExit();
	}
}
