/*
 * Opens a product deep link for one CollectItem when its view is clicked. onClick builds the URL
 * with DeepLinkUrls.buildProductUrl and resolves it against the holder's context through the
 * shared UrlDispatcher. The resolved action is then dispatched. The hot-fix check and the
 * instrumentation calls wrap this the same way as in the other listeners.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NoneRecProductClickListener implements View.OnClickListener {
    /**
     * Only the holder's context is read here.
     */
    final NoneCollectRecBinder.NoneRecProductVH holder;
    /**
     * Bound at construction, so each row needs its own listener instance to open the right
     * product.
     */
    final CollectRequest.CollectItem item;
    public static ChangeQuickRedirect patchRedirect;

    NoneRecProductClickListener(NoneCollectRecBinder.NoneRecProductVH holder, CollectRequest.CollectItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7829, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Same dispatcher instance the other listeners use for their actions.
        UrlDispatcher mDispatcher = UrlDispatcher.getInstance();
        // The product URL comes from item.title (the product id) only. item.link is attached to the dispatched
        // action unchanged.
        mDispatcher.resolveAction(holder.context, DeepLinkUrls.buildProductUrl(item.title))
                .withExtra(item.link)
                .dispatch();
        // Closes the trace opened at the start of onClick.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
