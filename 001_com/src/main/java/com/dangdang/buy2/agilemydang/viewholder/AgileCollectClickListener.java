/*
 * Writes a tracking string onto the clicked view, then hands the view to the holder's shared click
 * listener. onClick reads the view's default tag as an Integer. For tags 18 and 27 it stores
 * "floor=<floorId>#title=<title>#position=..." under key Integer.MAX_VALUE, and 27 adds "-0" to
 * the position. Other tags leave that keyed tag as it was, so a value stored by earlier code
 * stays.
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
public final class AgileCollectClickListener implements View.OnClickListener {
    final AgileCollectVH holder;
    public static ChangeQuickRedirect patchRedirect;

    AgileCollectClickListener(AgileCollectVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7702, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The default tag must be an Integer; its value picks which position suffix is written.
        switch ((Integer) v.getTag()) {
            case 18:
                // Example: floorId 5 and title "Books" give
                // "floor=5#title=Books#position=content".
                v.setTag(Integer.MAX_VALUE, "floor=" + holder.floorData.floorInfo.floorId + "#title=" + holder.floorData.floorInfo.title + "#position=content");
                break;
            case 27:
                // The same values under tag 27 give "floor=5#title=Books#position=content-0".
                v.setTag(Integer.MAX_VALUE,  "floor=" + holder.floorData.floorInfo.floorId + "#title=" + holder.floorData.floorInfo.title + "#position=content-0");
                break;
            default:
                break;
        }
        // Runs after the tag is written, so the holder's listener can read the string under
        // Integer.MAX_VALUE.
        holder.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
