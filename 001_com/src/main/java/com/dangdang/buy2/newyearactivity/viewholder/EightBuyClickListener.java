/*
 * Handles a click on an item cell. It opens the item's link through the activity callback and then
 * records click statistic 6316, tagged with the item id. The item and callback are captured when
 * the holder binds the cell, so the listener acts on the item that was shown at bind time.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import com.dangdang.buy2.newyearactivity.callback.ActivityCallback;
import com.dangdang.buy2.newyearactivity.model.EightItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class EightBuyClickListener implements View.OnClickListener {
    final EightItem eightItem;
    final EightViewHolder.EightHost holder;
    final ActivityCallback listener;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust patch result skips the body below, but the exit and click-tracking
        // calls still run to pair with the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20438, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        listener.openLink(eightItem.getLink(), "");
        // report the click with its statistics id and the clicked item
        listener.trackClick(6316, "item=" + eightItem.getItemId());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    EightBuyClickListener(EightViewHolder.EightHost holder, ActivityCallback listener, EightItem eightItem) {
        this.holder = holder;
        this.listener = listener;
        this.eightItem = eightItem;
    }

    public static ChangeQuickRedirect changeRedirect;
}
