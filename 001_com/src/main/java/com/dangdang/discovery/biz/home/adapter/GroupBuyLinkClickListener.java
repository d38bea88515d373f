/*
 * Routes a group-buy product's link URL when its link view is tapped. It uses the owning adapter's
 * context and sets the adapter's tag as both source and floor on the route before starting it.
 * GroupBuyBuyClickListener does the same routing, so keep the two in step when changing either.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GroupBuyLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final FeedGroupBuyAdapter adapter;
    final FeedInfo.FeedProductInfo info;

    GroupBuyLinkClickListener(FeedGroupBuyAdapter adapter, FeedInfo.FeedProductInfo info) {
        this.adapter = adapter;
        this.info = info;
    }


    @Override
    public final void onClick(View v) {
        // The enter and exit instrumentation calls run whether or not the Robust proxy takes over
        // the body.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 26645, clsArr, Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().route(this.adapter.getContext(), this.info.linkUrl).setSource(this.adapter.tag).setFloor(this.adapter.tag).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
