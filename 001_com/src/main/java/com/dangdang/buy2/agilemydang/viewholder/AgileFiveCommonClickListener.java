/*
 * Writes a tracking string for one tag, then forwards every click to the holder's shared listener.
 * Only a view whose default tag is 13 gets "floor=<floorId>#title=<title>#position=content" stored
 * under key Integer.MAX_VALUE. Views with any other tag are forwarded with that keyed tag left as
 * it was.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AgileFiveCommonClickListener implements View.OnClickListener {
    final AgileFiveCommonVH holder;
    public static ChangeQuickRedirect patchRedirect;

    AgileFiveCommonClickListener(AgileFiveCommonVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7736, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The default tag must be an Integer; == here unboxes it and compares values.
        if ((Integer) v.getTag() == 13) {
            // Example: floorId 4 and title "Top" give "floor=4#title=Top#position=content".
            v.setTag(Integer.MAX_VALUE, "floor=" + holder.floorItem.floorInfo.floorId + "#title=" + holder.floorItem.floorInfo.title + "#position=content");
        }
        // Runs for every tag, after any string is stored, so the listener can read it.
        holder.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
