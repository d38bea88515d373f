/*
 * Click handler for a CommentDetail row. It optionally routes through UrlDispatcher to the row's
 * tag and then closes the activity reached through the CommentDetailBinder.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.commentcentre.model.CommentDetail;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FinishWithLinkClickListener implements View.OnClickListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds the binder, whose activity field is both the routing context and the activity that
     * gets finished.
     */
    final CommentSucceedActivity.CommentDetailBinder activity;
    final CommentDetail item;

    FinishWithLinkClickListener(CommentSucceedActivity.CommentDetailBinder activity, CommentDetail item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9665, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so a row without a tag skips routing and
        // only finishes the activity. When a tag is present, routing is dispatched before finish.
        if (!TextUtils.isEmpty(this.item.tag)) {
            UrlDispatcher.getInstance().route(this.activity.activity, this.item.tag).dispatch();
        }
        this.activity.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
