/*
 * On click, routes to the link held in the activity's sourceTag through UrlDispatcher and starts
 * it. CommentLoadCallback fills that field from the summary response's award rule and makes the
 * rule view visible at the same time.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OpenLinkClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

  final CommentCenterActivity activity;

  OpenLinkClickListener (CommentCenterActivity activity){
    super();
    this.activity = activity;
  }

  @Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9619, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
    // sourceTag is read at click time, so the route always uses the most recently loaded rule
    // rather than a value captured when this listener was built.
    UrlDispatcher.getInstance().route(activity, activity.sourceTag).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
