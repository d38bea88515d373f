/*
 * Click handler for the one-yuan banner image. On click it takes the BannerItem held in the
 * captured ValueHolder and routes that item's link URL through UrlDispatcher, using the owning
 * banner holder's context. The instrumentation enter and exit calls bracket both return paths.
 */
package com.dangdang.buy2.pintuan.viewholder.oneyuan;

import android.view.View;

import com.dangdang.buy2.pintuan.model.ListResponse.BannerItem;
import com.dangdang.buy2.pintuan.model.ValueHolder;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ValueHolder item;
    final OneYuanBannerVH host;

    BannerClickListener(OneYuanBannerVH host, ValueHolder item) {
        this.host = host;
        this.item = item;
    }

    @Override 
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the exit call still runs before
        // returning, so each enter is paired with exactly one exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17738, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The link is read from the ValueHolder at click time, not when the listener was built,
        // and the value must cast to BannerItem.
        UrlDispatcher.getInstance().route(host.context, ((BannerItem)item.getValue()).getLinkUrl()).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
