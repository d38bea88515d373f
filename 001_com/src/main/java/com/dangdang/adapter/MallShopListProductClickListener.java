/*
 * One click handler shared by product views in the mall shop list. The product id comes from the
 * clicked view's tag, so a single instance can serve many views.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MallShopListProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallShopListAdapter adapter;

    MallShopListProductClickListener(MallShopListAdapter mallShopListAdapter) {
        this.adapter = mallShopListAdapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 603, new Class[]{View.class}, Void.TYPE).isSupported) {
            String str = (String) view.getTag();
            // No track info is attached here, unlike the shop-list product listeners.
            UrlDispatcher.getInstance().route(this.adapter.getContext(), "product://pid=" + String.valueOf(str)).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
