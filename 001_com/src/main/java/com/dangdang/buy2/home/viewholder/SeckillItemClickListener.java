/*
 * Reports a tap on one seckill product to the holder's reportEvent, passing the product's link and
 * key.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.FreshSeckillProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SeckillItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final HomeFreshSeckillVH holder;
    final FreshSeckillProductItem item;


    /**
     * Product and holder are fixed per listener, so each bound product needs its own instance.
     */
    SeckillItemClickListener(HomeFreshSeckillVH holder, FreshSeckillProductItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Tracking is entered here and exited, with trackViewOnClick, on each of the two return
        // paths, so the proxy path still records the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14731, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        holder.reportEvent(item.link, item.getKey());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
