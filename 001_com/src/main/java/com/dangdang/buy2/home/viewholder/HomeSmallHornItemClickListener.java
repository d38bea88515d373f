/*
 * Click handler for one small horn entry that tracks the entry's link, keyed by its buildKey
 * result, through the view holder. The stored HomeComponent is cast to TitleLinkItem on click, so
 * it must be one.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.component2.TitleLinkItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * HomeSmallHornItemClickListener
 */
@NBSInstrumented
public final class HomeSmallHornItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeSmallHornVH hornVH;

    final HomeComponent item;

    HomeSmallHornItemClickListener(HomeSmallHornVH vh, HomeComponent component) {
        hornVH = vh;
        item = component;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, tracking is skipped and the exit still
        // pairs with the enter.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12150, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A component that is not a TitleLinkItem throws ClassCastException before trackClick
        // runs.
        hornVH.trackClick(((TitleLinkItem) item).linkUrl, item.buildKey());
        NBSActionInstrumentation.onClickEventExit();
    }
}
