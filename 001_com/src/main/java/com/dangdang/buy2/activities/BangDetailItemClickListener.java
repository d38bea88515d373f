/*
 * Opens the product page for the tapped row of BangDetailActivity's book list. The row position
 * indexes directly into activity.books. That book's product id is turned into a product deep link,
 * which UrlDispatcher resolves and executes. Instrumentation enter and exit, and list-click
 * tracking, run on every path, including the patch-proxy return.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BangDetailItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final BangDetailActivity activity;

    BangDetailItemClickListener(final BangDetailActivity bangDetailActivity) {
        this.activity = bangDetailActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> adapterView, View view, int y, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, y, this);
        if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(y), new Long(id)}, this, patchRedirect, false, 3379, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, y);
            return;
        }
        // A null or empty list, or a position outside 0..size-1, does nothing but the tracking
        // calls. For example, position 10 is skipped when books holds 10 entries.
        if (!(this.activity.books == null || this.activity.books.isEmpty() || y < 0 || y >= this.activity.books.size())) {
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, DeepLinkUrls.buildProductUrl(this.activity.books.get(y).product_id)).execute();
        }
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, y);
    }
}
