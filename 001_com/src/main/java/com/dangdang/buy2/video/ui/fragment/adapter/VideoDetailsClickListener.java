/*
 * Opens the product page for one video product when clicked. It builds a deep link from the
 * product's id with DeepLinkUrls and routes it through UrlDispatcher using the adapter's context.
 * Adapter and product are fixed at construction, so each listener instance is tied to one item.
 */
package com.dangdang.buy2.video.ui.fragment.adapter;

import android.view.View;

import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VideoDetailsClickListener implements View.OnClickListener {
    final VideoDetailsAdapter adapter;
    final VideoItem.ProductInfo item;
    public static ChangeQuickRedirect patchRedirect;

    VideoDetailsClickListener(VideoDetailsAdapter adapter, VideoItem.ProductInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch is registered for this method, PatchProxy runs it and reports isSupported,
        // and the body below is skipped. The exit call still runs, so enter and exit stay paired
        // on every path.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false,20535, new Class[]{View.class}, void.class);
        if (proxyResult.isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String url = DeepLinkUrls.productUrl(item.productId);
        UrlDispatcher.getInstance().route(adapter.context,url).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
