/*
 * Opens the detail page for the product bound at construction when its view is tapped. It
 * delegates to ProductAdapter2.openProductDetail with the owning adapter, bracketed by the
 * instrumentation enter and exit calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 搜索结果中具体商品的点击事件
 */
@NBSInstrumented
public final class RelatedProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseProductInfo product;
    final ProductAdapter2 owner;

    RelatedProductClickListener(ProductAdapter2 adapter, BaseProductInfo baseProductInfo) {
        this.owner = adapter;
        this.product = baseProductInfo;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A handled patch returns early but still calls onClickEventExit to match the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 904, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The static helper receives the owner explicitly, so the detail page opens in the
        // adapter's context.
        ProductAdapter2.openProductDetail(owner, this.product);

        NBSActionInstrumentation.onClickEventExit();
    }
}
