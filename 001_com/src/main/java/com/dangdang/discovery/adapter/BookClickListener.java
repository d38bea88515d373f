/*
 * Opens a book's detail page when its row in WriteBookReviewAdapter is tapped. The book's
 * product_id is turned into a deep link by DeepLinkUrls.buildUrl and handed to UrlDispatcher with
 * the adapter's mContext. The body is wrapped by the instrumentation enter and exit calls, and the
 * click is tracked after that.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductBook book;
    final WriteBookReviewAdapter adapter;

    BookClickListener(WriteBookReviewAdapter adapter, ProductBook book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Enter and exit run around the body whether or not PatchProxy takes over, so the pair
        // stays balanced on both paths.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30025, new Class[]{View.class}, Void.TYPE).isSupported) {
            String url = DeepLinkUrls.buildUrl(this.book.product_id);
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, url).open();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
