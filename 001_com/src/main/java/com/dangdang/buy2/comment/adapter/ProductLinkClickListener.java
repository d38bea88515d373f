/*
 * Opens the detail page of a row's product when its link is tapped, by building a product deep
 * link from the product id and passing it to the app's URL dispatcher with the adapter's context.
 */
package com.dangdang.buy2.comment.adapter;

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

/**
 * 商品链接点击事件
 */
@NBSInstrumented
public final class ProductLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final CommentBookListAdapter adapter;
    final BaseProductInfo product;


    ProductLinkClickListener(CommentBookListAdapter adapter, BaseProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust redirect has taken the call, navigation is skipped, but the exit and
        // click-tracking calls still run so they stay paired with the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 10955, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The product is captured at construction, so a row that shows another product needs a new
        // listener.
        UrlDispatcher.getInstance().resolveAction(adapter.getContext(), DeepLinkUrls.getProductUrl(product.id)).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
