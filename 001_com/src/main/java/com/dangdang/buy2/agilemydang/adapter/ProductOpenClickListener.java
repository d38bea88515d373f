/*
 * Opens the product a review belongs to. The review's product_id is turned into a product deep
 * link by DeepLinkUrls and handed to UrlDispatcher, which resolves it against the clicked view's
 * context.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.CommunityBookReview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductOpenClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Review captured at construction; its product_id is the only field read.
     */
    final AgileUserCommentAdapter adapter;
    final CommunityBookReview review;

    ProductOpenClickListener(AgileUserCommentAdapter adapter, CommunityBookReview review) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch result skips the navigation but still closes the NBS trace and reports
        // the click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7281, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // There is no edit-mode check here, unlike the browsing-history listener, so every
        // unpatched tap navigates.
        String buildProductUrl = DeepLinkUrls.buildProductUrl(this.review.product_id);
        UrlDispatcher.getInstance().resolveAction(view.getContext(), buildProductUrl).open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
