/*
 * Logs a tap on the selected product's info in a video detail. It passes
 * RichDetailNewVideoProductVH.access$10900 the product id and a
 * "pageType=...#articleId=...#productId=..." label.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Tracks an event for product info click.
 */
@NBSInstrumented
public final class NewVideoProductTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailNewVideoProductVH holder;

    NewVideoProductTrackClickListener(RichDetailNewVideoProductVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 28213, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no product selected, the tap is not logged. detailItem is not checked, so it must
        // be set.
        if (holder.selectedProduct != null) {
            // For example, pageType 3, article "a1" and product "p9" give
            // "pageType=3#articleId=a1#productId=p9".
            RichDetailNewVideoProductVH.access$10900(holder, holder.selectedProduct.productId, "pageType=" + holder.detailItem.pageType + "#articleId=" + holder.detailItem.articleId + "#productId=" + holder.selectedProduct.productId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
