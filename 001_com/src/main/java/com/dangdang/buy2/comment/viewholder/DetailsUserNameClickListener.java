/*
 * Tapping the author name in a comment detail row opens that author's community page. The deep
 * link is built from commentItem.userId and dispatched by UrlDispatcher with the holder's context.
 * Click instrumentation enter and exit wrap every path, including the early return taken when a
 * hot patch claims the call.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DetailsUserNameClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH detailsVh;

    DetailsUserNameClickListener(CommentDetailsVH detailsVh) {
        this.detailsVh = detailsVh;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9584,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An anonymous comment, or no bound comment at all, leaves the click with no navigation;
        // only the instrumentation calls run.
        if (detailsVh.commentItem != null && !detailsVh.commentItem.isAnonymous) {
            UrlDispatcher.getInstance().route(detailsVh.getContext(), DeepLinkUrls.communityUrl(detailsVh.commentItem.userId)).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
