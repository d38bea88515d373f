/*
 * Closes the comment center activity when the bound view is clicked, with instrumentation enter
 * and exit calls wrapped around the handler.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击后关闭评价中心页面
 */
@NBSInstrumented
public final class FinishClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

  final CommentCenterActivity activity;

  FinishClickListener (CommentCenterActivity activity){
    this.activity = activity;
  }

  @Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// If the hot-patch redirect takes this call, the exit call is still made so that every
		// enter is matched by exactly one exit.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9618, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
    activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}

}
