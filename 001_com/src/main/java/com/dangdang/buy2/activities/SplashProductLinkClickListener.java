/*
 * Click handler for one splash product item that opens the page named by that product's link,
 * using the context of the activity that owns the adapter.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.SplashProduct;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SplashProductLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The link on this captured product is read at click time, not when the listener is built.
     */
    final SplashProduct product;
    final ActivitySplashProduct.SplashProductAdapter owner;

    SplashProductLinkClickListener(final ActivitySplashProduct.SplashProductAdapter adapter, final SplashProduct product) {
        this.owner = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        // Every return path calls onClickEventExit after this enter call, including the patched
        // early return, so the pair stays balanced.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2106, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageNavigator.openPage(owner.activity.activityContext, this.product.p_link);
        NBSActionInstrumentation.onClickEventExit();
    }
}
