/*
 * Handles a tap on a product shown in a FeedProductView: it builds a product page URL from the
 * product id and routes to it through UrlDispatcher, adding the feed floor as a "floor="
 * parameter. The view supplies the Context for routing, and productInfo and floor are fixed at
 * construction.
 */
package com.dangdang.discovery.biz.home.ui;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class
FeedProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedInfo.FeedProductInfo productInfo;

    final FeedProductView view;

    /**
     * Appended by string concatenation, so a null floor is sent as "floor=null".
     */
    final String floor;

    FeedProductClickListener(FeedProductView view, FeedInfo.FeedProductInfo productInfo, String floor) {
        this.view = view;
        this.productInfo = productInfo;
        this.floor = floor;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the dispatch handles the click, the exit call still runs before returning, which
        // keeps enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26830, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The URL is built only from product_id; no other field of productInfo reaches the route.
        String url = CommonUtils.buildProductUrl(productInfo.product_id);
        UrlDispatcher.getInstance().route(view.getContext(), url).setParams("floor=" + floor).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
