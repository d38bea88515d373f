/*
 * Labels a tapped view in the small-app floor and then forwards the tap to the holder's
 * clickListener. The view's Integer tag picks the position: 19 gives "content" and 33 gives
 * "content-0", and any other value leaves the label unset. The label
 * floor=<floorId>#title=<title>#position=<...> is stored under key Integer.MAX_VALUE before
 * forwarding, so the holder's listener finds it on the view.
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
public final class SmallAppClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; a null value keeps the labelling body in use.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileSmallAppVH smallAppVH;

    SmallAppClickListener(AgileSmallAppVH smallAppVH) {
        this.smallAppVH = smallAppVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the redirect supports the call, the body is skipped and only the instrumentation
        // close-out runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7799, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Every view wired here must carry a non-null Integer tag, because it is cast and unboxed.
        // For floorId 3 and title "Apps", tag 33 gives "floor=3#title=Apps#position=content-0".
        switch (((Integer) v.getTag()).intValue()) {
            case 19:
                StringBuilder sb = new StringBuilder();
                sb.append("floor=");
                // floorData.floorInfo is dereferenced for both matched tags, so it must be set
                // before either can be clicked.
                sb.append(this.smallAppVH.floorData.floorInfo.floorId);
                sb.append("#title=");
                sb.append(this.smallAppVH.floorData.floorInfo.title);
                sb.append("#position=");
                sb.append("content");
                v.setTag(Integer.MAX_VALUE, sb.toString());
                break;
            case 33:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("floor=");
                sb2.append(this.smallAppVH.floorData.floorInfo.floorId);
                sb2.append("#title=");
                sb2.append(this.smallAppVH.floorData.floorInfo.title);
                sb2.append("#position=");
                sb2.append("content-0");
                v.setTag(Integer.MAX_VALUE, sb2.toString());
                break;
        }
        // Runs for every tag value, so unmatched views still reach the holder's listener, with any
        // label left from an earlier click.
        this.smallAppVH.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
