package com.dangdang.buy2.agilemydang.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 找相似控件点击事件监听
 */
@NBSInstrumented
public final class SimilarRecommendClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final BrowsingHistoryAdapter adapter;
    final BaseProductInfo productInfo;

    SimilarRecommendClickListener(BrowsingHistoryAdapter adapter, BaseProductInfo productInfo) {
        this.adapter = adapter;
        this.productInfo = productInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch claims the click, no page opens and only the trace is closed.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7306, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Edit mode is not consulted, so the page opens even while the adapter is editing. The
        // extras use the same keys as WishSimilarClickListener, and productUrl holds image_url
        // rather than a page address.
        Bundle bundle = new Bundle();
        bundle.putString("productId", productInfo.id);
        bundle.putString("productName", productInfo.name);
        bundle.putString("productUrl", productInfo.image_url);
        bundle.putString("productPrice", productInfo.price);
        // The source extra is the literal wishlist for every click from this listener.
        bundle.putString("source", "wishlist");
        // The adapter's context, not the clicked view's, is used to resolve the route.
        UrlDispatcher.getInstance().resolveAction(adapter.getContext(), "similarrecommend://").withExtras(bundle).open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
