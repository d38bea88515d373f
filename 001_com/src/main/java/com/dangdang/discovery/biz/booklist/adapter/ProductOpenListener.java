package com.dangdang.discovery.biz.booklist.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.booklist.model.BookListProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductOpenListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final BookListDetailsAdapter adapter;
    final BookListProduct product;


    ProductOpenListener(BookListDetailsAdapter adapter, BookListProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, no route is started, but the instrumentation is still
        // closed.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30548, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(adapter.mContext, "product://pid=" + product
                .product_id).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
