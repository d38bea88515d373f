/*
 * Handles a tap on a recommended product. It logs a detailed event with the adapter's source
 * value, then hands the product to the adapter's select listener when the product has a gift list.
 * Instrumentation enter and exit calls wrap the handler, and a PatchProxy hook may replace it.
 */
package com.dangdang.live.adapter;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RecommendListAdapter adapter;
    final DDLiveProductEntity product;

    ProductClickListener(RecommendListAdapter adapter, DDLiveProductEntity product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30309, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Logging runs for every tap that has a context, even when the product is then ignored
        // because it has no gift list.
        if (this.adapter.getContext() != null) {
            DebugLog.logEventDetailed(this.adapter.getContext(), 21003, 4411,
                    "", "", 0, this.adapter.source);
        }
        if (this.product.hasGiftList() && this.adapter.selectListener != null) {
            this.adapter.selectListener.onProductSelect(this.product);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
