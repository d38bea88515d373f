/*
 * Shared click handler that opens whatever URL the clicked view carries as its tag, using the
 * adapter's context. It attaches no track info.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MallShopListUrlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallShopListAdapter adapter;

    MallShopListUrlClickListener(MallShopListAdapter mallShopListAdapter) {
        this.adapter = mallShopListAdapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 602, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tag is cast to String, so a view tagged with any other type throws
            // ClassCastException here. Each view using this listener must be tagged with its
            // target URL before it can be tapped.
            UrlDispatcher.getInstance().route(this.adapter.getContext(), (String) view.getTag()).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
