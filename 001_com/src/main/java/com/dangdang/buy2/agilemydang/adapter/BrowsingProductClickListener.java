/*
 * Opens the product page for a browsing-history product by building a product URL from its id and
 * routing it through UrlDispatcher from the clicked view's context.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrowsingProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BrowsingHistoryAdapter adapter;
    final BaseProductInfo productInfo;

    BrowsingProductClickListener(BrowsingHistoryAdapter adapter, BaseProductInfo productInfo) {
        this.adapter = adapter;
        this.productInfo = productInfo;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the instrumentation is closed before the early
        // return.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6200, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // deleteMode is read on every click, so while the adapter is in delete mode a tap does not
        // navigate and only closes the instrumentation.
        if (adapter.deleteMode) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The id comes from the product captured at construction, not from the row's current
        // position.
        String url = CommonUtils.buildProductUrl(productInfo.id);
        UrlDispatcher.getInstance().route(v.getContext(), url).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
