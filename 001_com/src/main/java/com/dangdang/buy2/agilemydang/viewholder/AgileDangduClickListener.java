/*
 * Logs and forwards clicks for views whose default tag is 43. It builds a state string from
 * floorItem.floorBean's floorId and title plus the value stored under key Integer.MAX_VALUE. The
 * string is saved under R.id.tag_agile_community_item, logged through AppLogger and passed on with
 * the view to the holder's clickListener. For any other tag it does nothing beyond the
 * instrumentation calls.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AgileDangduClickListener implements View.OnClickListener {
    final AgileDangduVH holder;
    public static ChangeQuickRedirect patchRedirect;

    AgileDangduClickListener(AgileDangduVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7723, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Unboxes the Integer tag, so this compares values and not objects.
        if ((Integer) v.getTag() == 43) {
            // Example: floorId 3, title "Read" and a stored value "a=b" give
            // "floor=3#title=Read#a=b". If nothing is stored there, "null" is appended.
            String state = "floor=" + holder.floorItem.floorBean.floorId + "#title=" + holder.floorItem.floorBean.title + "#" + v.getTag(Integer.MAX_VALUE);
            // Stored on the view before the listener call, so the holder's listener can read the
            // same string.
            v.setTag(R.id.tag_agile_community_item, state);
            // The event is logged before the holder's listener runs.
            AppLogger.logEvent(holder.contextRef.get(), 1034, 6505, "", "", 0, state, "");
            holder.clickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
