/*
 * Handles a click on one comment row. It logs the same detailed event ids as
 * CommentAdapterClickListener, then routes to a community page through UrlDispatcher. The route is
 * built from that row's comment userId, and the adapter supplies the activity context for both
 * steps.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentCommunityClickListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentActivity.Adapter adapter;
    /**
     * Comment whose userId picks the route target. It is captured at construction, so the listener
     * stays tied to the comment it was created with.
     */
    final NewCommentModel model;

    CommentCommunityClickListener(NewCommentActivity.Adapter adapter, NewCommentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each branch calls onClickEventExit before returning, so the enter and exit
        // instrumentation calls stay paired.
        if (PatchProxy.proxy(new Object[]{
                view
            }, this, changeQuickRedirect, false, 4007, new Class[] {
                android.view.View.class
            }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else {
            DebugLog.logEventDetailed(adapter.activity.mContext, 1942, 7709, "", "", 0, "");
            UrlDispatcher.getInstance().route(adapter.activity.mContext, (new StringBuilder("mycommunity://cust_id=")).append(model.userId).toString()).navigate();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
