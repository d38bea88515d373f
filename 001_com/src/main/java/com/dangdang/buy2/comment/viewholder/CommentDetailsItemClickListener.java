/*
 * Navigates to the product a detail comment belongs to when the row is tapped. It reads
 * holder.commentItem.itemProduct at click time, not at construction, so it follows whatever
 * comment the holder is bound to then. The product id goes through DeepLinkUrls.getProductUrl and
 * UrlDispatcher.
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
public final class CommentDetailsItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH holder;

    CommentDetailsItemClickListener(CommentDetailsVH commentDetailsVH) {
        this.holder = commentDetailsVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Short-circuit order matters: the proxy runs first, then commentItem and itemProduct are
        // checked, so a missing comment or product makes the tap a no-op rather than a
        // NullPointerException. The instrumentation exit and SensorsData tracking still run in
        // every case.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11315, new Class[]{View.class}, Void.TYPE).isSupported && this.holder.commentItem != null && this.holder.commentItem.itemProduct != null) {
            UrlDispatcher.getInstance().resolveAction(this.holder.getContext(), DeepLinkUrls.getProductUrl(this.holder.commentItem.itemProduct.id)).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
