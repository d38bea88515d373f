/*
 * Routes a tap on a recommended product to its product page through UrlDispatcher. It uses the
 * holder's context and the CollectItem bound at construction, and reads nothing from the clicked
 * view itself.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.agilemydang.model.CollectRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NoneRecClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectRequest.CollectItem entry;
    final NoneCollectRecBinder.NoneRecProductVH holder;

    NoneRecClickListener(NoneCollectRecBinder.NoneRecProductVH holder, CollectRequest.CollectItem entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch may handle the click instead; the exit call keeps the instrumentation enter and
        // exit paired on that early return.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6703, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The product URL is built from entry.title and entry.link is attached through withExtra,
        // so those two fields alone decide where the route leads.
        UrlDispatcher.getInstance().route(this.holder.context, DeepLinkUrls.productUrl(this.entry.title)).withExtra(this.entry.link).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
