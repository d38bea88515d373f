/*
 * Opens the logistics banner's link when it is tapped. The listener reaches everything through its
 * adapter: the adapter's context, and, via the adapter's fragment, the express info whose
 * bannerJumpUrl the URL dispatcher routes.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DeliveryBannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The URL is read through this adapter only at click time, so the link in use is whatever the
     * fragment's express info holds at that moment.
     */
    final LogisticsQueryFragmentB.DeliveryProcessListAdapter adapter;

    DeliveryBannerClickListener(LogisticsQueryFragmentB.DeliveryProcessListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supporting hot patch takes over the click, and the routing below is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 10975, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // route pairs the context with the URL, and navigate then performs the jump.
        UrlDispatcher.getInstance().route(this.adapter.mContext, this.adapter.fragment.expressInfo.bannerJumpUrl).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
