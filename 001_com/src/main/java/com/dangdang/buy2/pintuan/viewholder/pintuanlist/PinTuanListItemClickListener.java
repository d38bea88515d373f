/*
 * Forwards a tap on a pin-tuan list row to the StyledView callback by calling setLabel with the
 * product's link URL and a null second argument. PinTuanListViewHolder creates one listener per
 * bind, so each listener carries the product from its most recent bind.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanlist;

import android.view.View;

import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.TabListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PinTuanListItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PinTuanListViewHolder holder;
    final ThemeColors.StyledView callback;
    final TabListResponse.TabProduct item;

    PinTuanListItemClickListener(PinTuanListViewHolder holder, ThemeColors.StyledView callback, TabListResponse.TabProduct item) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust PatchProxy patch that supports this call handles it instead; exit and tracking
        // still run so the instrumentation pair is closed.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21100, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The second argument is null here, whereas PinTuanSpecialItemClickListener passes an
        // empty string.
        callback.setLabel(item.getLinkUrl(), null);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
