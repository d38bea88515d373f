/*
 * Click handler for a product in a book-list detail. It logs an analytics event carrying the
 * product id and then calls BookListDetailsAdapter.startRequest for that product. Performance and
 * analytics instrumentation wrap the whole click.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.booklist.model.BookListProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductActionListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final BookListDetailsAdapter adapter;
    final BookListProduct product;

    ProductActionListener(BookListDetailsAdapter adapter, BookListProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched call still closes the instrumentation and records the click before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30549, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The extra field is built as "itemid=<product_id>"; for example, product 1001 gives
        // "itemid=1001". The event is logged before the request is started.
        AppLogger.logEvent(adapter.mContext, 1876, 4031, "", "", 0, "itemid=" + product.product_id);
        // startRequest is static and is given the adapter explicitly along with the product id.
        BookListDetailsAdapter.startRequest(adapter, product.product_id);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
