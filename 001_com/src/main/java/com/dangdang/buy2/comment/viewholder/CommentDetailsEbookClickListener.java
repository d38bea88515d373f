/*
 * Opens the e-book edition of a product when its link in a comment detail is tapped. The product
 * is fixed at construction. On click, DeepLinkUrls.getProductUrl builds a product URL from
 * product.eBook.ebook_product_id, and UrlDispatcher resolves and executes it in the holder's
 * context. All of this runs between the monitoring agent's enter and exit calls and before the
 * SensorsData click report.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentDetailsEbookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Both product and its eBook field are dereferenced in onClick with no null check, so the
     * listener should be attached only when the product carries e-book data.
     */
    final BaseProductInfo product;
    final CommentDetailsVH holder;

    CommentDetailsEbookClickListener(CommentDetailsVH commentDetailsVH, BaseProductInfo productInfo) {
        this.holder = commentDetailsVH;
        this.product = productInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the redirect handles the call no navigation happens, but the click is still
        // reported below.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11318, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().resolveAction(this.holder.getContext(), DeepLinkUrls.getProductUrl(this.product.eBook.ebook_product_id)).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
