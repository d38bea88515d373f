/*
 * Click handler that routes to the link of the second tag in a CommentData model through
 * UrlDispatcher and then finishes CommentSucceedActivity.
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
public final class SecondItemClickListener implements View.OnClickListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentSucceedActivity activity;
    final CommentData model;

    SecondItemClickListener(CommentSucceedActivity activity, CommentData model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9661, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Reads index 1, so tags needs at least two entries. With fewer, get(1) throws and neither
        // routing nor finish happens. The routing context is the activity's mContext field.
        UrlDispatcher.getInstance().route(this.activity.mContext, this.model.tags.get(1).getLink()).dispatch();
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
