/*
 * Click handler for one product in the second-kill block. It opens the item's link with its
 * product id appended, and logs with the item's logger plus the block's address. Instrumentation
 * exit and click tracking run on both the patched and the normal path.
 */
package com.dangdang.buy2.index;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SecondBuyItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SecondBuyAdapter adapter;
    final EntryView.SecondKillEntryView.SecondKillProductItem item;

    SecondBuyItemClickListener(SecondBuyAdapter secondBuyAdapter, EntryView.SecondKillEntryView.SecondKillProductItem secondKillProductItem) {
        this.adapter = secondBuyAdapter;
        this.item = secondKillProductItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15947, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The URL is link_url + "&productId=" + product_id, so "x?a=1" and "9" give
        // "x?a=1&productId=9". The logger is joined with "#address=", without the "0" that the
        // block listener inserts.
        UrlDispatcher.getInstance().resolveAction(this.adapter.context, this.item.link_url + "&productId=" + this.item.product_id).withLogger(this.item.main_logger + "#address=" + this.adapter.secondKillView.address, this.item.main_logger);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
