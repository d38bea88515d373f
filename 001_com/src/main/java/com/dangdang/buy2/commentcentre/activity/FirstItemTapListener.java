/*
 * Click handler that opens the link of the first tag of a CommentData model through UrlDispatcher,
 * then closes CommentSucceedActivity.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.CommentData;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FirstItemTapListener implements View.OnClickListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentSucceedActivity activity;
    final CommentData model;

    FirstItemTapListener(CommentSucceedActivity activity, CommentData model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9674, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Index 0 means tags must be non-empty. Otherwise get(0) throws before dispatch or finish
        // run, so the activity stays open. The activity's mContext field supplies the routing
        // context.
        UrlDispatcher.getInstance().route(this.activity.mContext, this.model.tags.get(0).getLink()).dispatch();
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
