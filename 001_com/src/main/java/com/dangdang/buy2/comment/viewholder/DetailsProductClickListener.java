/*
 * Opens the product page for the comment shown in a detail row. On click, it builds a product deep
 * link from commentItem.product.id and routes it through UrlDispatcher using the holder's context.
 * Instrumentation enter and exit bracket every path, including the early return when a hot patch
 * handles the click.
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
public final class DetailsProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH detailsVh;

    DetailsProductClickListener(CommentDetailsVH detailsVh) {
        this.detailsVh = detailsVh;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9585,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both the comment and its product must be present; otherwise the click does nothing
        // beyond the instrumentation calls.
        if (detailsVh.commentItem != null && detailsVh.commentItem.product != null) {
            UrlDispatcher.getInstance().route(detailsVh.getContext(), DeepLinkUrls.productUrl(detailsVh.commentItem.product.id)).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
