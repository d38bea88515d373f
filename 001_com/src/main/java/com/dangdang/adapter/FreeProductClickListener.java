/*
 * Opens a product's page when its cell in FashionFreeProductAdapter is tapped, handing the item's
 * link_url and main_logger to PageNavigator with the adapter's context; the item is fixed when
 * getView creates the listener.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品点击后打开对应链接
 */
@NBSInstrumented
public final class FreeProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final EntryView.FashionFloorProductView.FashionFloorProductItem item;
    final FashionFreeProductAdapter adapter;

    FreeProductClickListener(
            FashionFreeProductAdapter adapter,
            EntryView.FashionFloorProductView.FashionFloorProductItem item
    ) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust patch proxy handles the click, the default navigation is skipped, and the
        // exit hook is still called so it matches the enter at the top.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 376, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageNavigator.openPageWithParam(adapter.context, item.link_url, item.main_logger);
        NBSActionInstrumentation.onClickEventExit();
    }
}
