/*
 * Click handler for a CommentDetail row that opens a product page through UrlDispatcher and leaves
 * the current activity open.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.CommentDetail;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentSucceedActivity.CommentDetailBinder activity;
    final CommentDetail item;

    ProductClickListener(CommentSucceedActivity.CommentDetailBinder activity, CommentDetail item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9666, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.activity.activity, "product://pid=" + this.item.picture).dispatch();
        NBSActionInstrumentation.onClickEventExit();
    }
}
