/*
 * Click handler that navigates to the adapter's referrer. The field is read at click time, so a
 * later change to referrer is followed.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopListMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No view tag or position is used, so one instance can be shared by any number of views.
     */
    final MallBangShopListAdapter adapter;

    ShopListMoreClickListener(MallBangShopListAdapter mallBangShopListAdapter) {
        this.adapter = mallBangShopListAdapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 591, new Class[]{View.class}, Void.TYPE).isSupported) {
            // No track info and no empty check: whatever referrer holds is handed to UrlDispatcher
            // as the route.
            UrlDispatcher.getInstance().route(this.adapter.getContext(), this.adapter.referrer).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
