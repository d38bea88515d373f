/*
 * Stores a position string for clicks in the follow floor, then forwards them to the holder's
 * clickListener. The code picks which Integer to switch on: the R.id.tag_agile_img tag when one is
 * set, and the view's default tag otherwise. Tags 21 and 22 store
 * "floor=<floorId>#title=<title>#position=content" under key Integer.MAX_VALUE in both branches.
 * Tag 28 adds "-0" only when R.id.tag_agile_img is absent. The listener is called in every
 * unpatched case.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AgileFollowClickListener implements View.OnClickListener {
    final AgileFollowVH holder;
    public static ChangeQuickRedirect patchRedirect;

    AgileFollowClickListener(AgileFollowVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7749, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A non-null R.id.tag_agile_img takes priority, and in that case the default tag is never
        // read.
        if (v.getTag(R.id.tag_agile_img) == null) {
            switch ((Integer) v.getTag()) {
                case 21:
                case 22:
                    v.setTag(Integer.MAX_VALUE, "floor=" + holder.floorData.floorInfo.floorId + "#title=" + holder.floorData.floorInfo.title + "#position=content");
                    break;
                // Example: floorId 9 and title "F" give "floor=9#title=F#position=content-0".
                case 28:
                    v.setTag(Integer.MAX_VALUE, "floor=" + holder.floorData.floorInfo.floorId + "#title=" + holder.floorData.floorInfo.title + "#position=content-0");
                    break;
                default:
                    break;
            }
        } else {
            // This tag must also be an Integer. Here 28 falls into default, so the
            // Integer.MAX_VALUE value is left as it was.
            switch ((Integer) v.getTag(R.id.tag_agile_img)) {
                case 21:
                case 22:
                    v.setTag(Integer.MAX_VALUE, "floor=" + holder.floorData.floorInfo.floorId + "#title=" + holder.floorData.floorInfo.title + "#position=content");
                    break;
                default:
                    break;
            }
        }
        // The holder's listener reads the string set above; for unmatched tags it sees whatever
        // was stored before.
        holder.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
