/*
 * Reports a tap on a seckill banner's background to the holder's reportEvent with the banner's
 * linkUrl and a label of its header text plus "-bg", so "B" becomes "B-bg".
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.FreshSeckillBannerItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SeckillBgClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final HomeFreshSeckillVH holder;
    final FreshSeckillBannerItem item;


    /**
     * Holder and banner are bound at construction and used unchecked in onClick.
     */
    SeckillBgClickListener(HomeFreshSeckillVH holder, FreshSeckillBannerItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // onClickEventEnter is closed by onClickEventExit and trackViewOnClick on both return
        // paths; without them on the early return, the enter would stay unmatched.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14729, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        holder.reportEvent(item.linkUrl, item.getHeaderText() + "-bg");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
