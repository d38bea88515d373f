/*
 * Handles taps on a comment detail row's shop area by dispatching a product detail URL built from
 * the bound comment's text. Nothing is dispatched if the comment is anonymous or absent. The
 * holder is read at click time, and click enter and exit plus SensorsData reporting wrap the body.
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
public final class CommentDetailsShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH holder;

    CommentDetailsShopClickListener(CommentDetailsVH commentDetailsVH) {
        this.holder = commentDetailsVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11314, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Example: with isAnonymous true there is no dispatch; with commentItem null there is
            // no dispatch either, and the null test runs first so reading isAnonymous cannot
            // throw.
            if (this.holder.commentItem != null && !this.holder.commentItem.isAnonymous) {
                // The URL builder and field are the same as in CommentDetailsProductClickListener,
                // so both listeners lead to the same page for a given comment.
                UrlDispatcher.getInstance().resolveAction(this.holder.getContext(), DeepLinkUrls.getProductDetailUrl(this.holder.commentItem.text)).execute();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
