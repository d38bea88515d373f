/*
 * Opens a product detail page from a comment detail row when tapped, skipping anonymous comments.
 * The URL is built by DeepLinkUrls.getProductDetailUrl from commentItem.text, which is read from
 * the holder at click time. Click enter and exit calls and the SensorsData report wrap the body.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentDetailsProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH holder;

    CommentDetailsProductClickListener(CommentDetailsVH commentDetailsVH) {
        this.holder = commentDetailsVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11313, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A null comment, or one with isAnonymous set, leaves the tap with no navigation; only
            // the instrumentation calls run.
            if (this.holder.commentItem != null && !this.holder.commentItem.isAnonymous) {
                // commentItem.text is the only input to the URL, so whatever that field holds
                // decides where the tap leads.
                UrlDispatcher.getInstance().resolveAction(this.holder.getContext(), DeepLinkUrls.getProductDetailUrl(this.holder.commentItem.text)).execute();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
