/*
 * Opens a one-yuan product's link when its view is tapped. The adapter and product are fixed at
 * construction, and onClick routes the product's link URL through the shared UrlDispatcher, using
 * the context held by the adapter's outer object.
 */
package com.dangdang.buy2.pintuan.viewholder.oneyuan;

import android.view.View;

import com.dangdang.buy2.pintuan.model.ListResponse;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 监听：1元购商品点击事件
 */
@NBSInstrumented
public final class OneYuanBuyClickListener implements View.OnClickListener {
    /**
     * Redirect slot read by the hotfix library's PatchProxy check at the start of onClick.
     */
    public static ChangeQuickRedirect patchRedirect;
    final ListResponse.ListProduct item;
    final OneYuanProductVH.OneYuanProductAdapter adapter;

    OneYuanBuyClickListener(OneYuanProductVH.OneYuanProductAdapter adapter, ListResponse.ListProduct item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch takes over the call, the click event opened above is closed before
        // returning, so enter and exit stay paired on every path.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17743, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(adapter.outer.context, item.getLinkUrl()).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
