/*
 * Reports a tap on a tab index item to the StyledView callback by calling setColor with the
 * position captured when PinTuanTabIndexViewHolder bound the item. Click instrumentation
 * enter/exit and tracking wrap every path.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanlist;

import android.view.View;

import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PinTuanTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PinTuanTabIndexViewHolder holder;
    final ThemeColors.StyledView callback;
    /**
     * This is the position given to the bind that created this listener. It does not follow later
     * moves unless the item is rebound.
     */
    final int position;

    PinTuanTabClickListener(PinTuanTabIndexViewHolder holder, ThemeColors.StyledView callback, int position) {
        this.holder = holder;
        this.callback = callback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Returns early when a Robust PatchProxy patch supports the call, still closing the
        // instrumentation pair.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21104, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With a null callback the tap is only tracked and nothing else happens.
        if (callback != null) {
            callback.setColor(position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
