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
 * 找相似商品点击事件监听
 */
@NBSInstrumented
public final class WishSimilarClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ProductCollectionAdapter adapter;
    final BaseProductInfo.Wish wish;

    WishSimilarClickListener(ProductCollectionAdapter adapter, BaseProductInfo.Wish wish) {
        this.adapter = adapter;
        this.wish = wish;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Unlike the other listeners, the three outcomes form an if/else chain rather than early
        // returns, and each branch ends the trace itself.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7310, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if ("1".equals(this.wish.ebook_type) || "4".equals(this.wish.ebook_type)) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("productId", this.wish.id);
            bundle.putString("productName", this.wish.name);
            bundle.putString("productUrl", this.wish.image_url);
            bundle.putString("productPrice", this.wish.price);
            bundle.putString("source", "wishlist");
            UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), "similarrecommend://").withExtras(bundle).open();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
