/*
 * Click handler that moves one card inside the editing adapter: it asks the adapter for a target
 * position, and when that position is above zero it takes the card out, sets its type to 1, puts
 * it back at that position and then calls a second adapter hook.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.buy2.agilemydang.model.AgileCardItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CardMoveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final AgileCardEditingAdapter adapter;
    final AgileCardItem card;

    CardMoveClickListener(AgileCardEditingAdapter adapter, AgileCardItem card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter is paired with onClickEventExit and trackViewOnClick on both return paths, so any
        // new early return must call them too.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 7188, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int index = AgileCardEditingAdapter.access$10600(this.adapter);

        // re-insert the card at the returned position with type 1
        if (index > 0) {
            // Removal runs before insertion, so the index is applied to the list as it stands
            // without this card.
            adapter.remove(this.card);
            card.type = 1;
            adapter.add(index, card);
            AgileCardEditingAdapter.access$10900(this.adapter);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
