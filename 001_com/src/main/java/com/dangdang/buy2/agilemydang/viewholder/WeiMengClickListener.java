/*
 * Labels a tapped view in the WeiMeng floor and then forwards the tap to the holder's
 * onClickListener. The view's Integer tag decides the label: 32 gives position "content-0", 39
 * gives "content", and other values set nothing. The label
 * floor=<floorId>#title=<title>#position=<...> is stored under key Integer.MAX_VALUE before
 * forwarding, so the holder's listener can read it from the view.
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
public final class WeiMengClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; while it is null, this body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileWeiMengVH weiMengVH;

    WeiMengClickListener(AgileWeiMengVH weiMengVH) {
        this.weiMengVH = weiMengVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the redirect supports the call, the click is handled there and only the
        // instrumentation is closed.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7819, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tag is unboxed once here, so it must be a non-null Integer.
        int intValue = ((Integer) v.getTag()).intValue();
        // The test is inverted: the outer else handles 32, and the inner if handles 39.
        if (intValue != 32) {
            if (intValue == 39) {
                StringBuilder sb = new StringBuilder();
                sb.append("floor=");
                sb.append(this.weiMengVH.floorData.floorInfo.floorId);
                sb.append("#title=");
                sb.append(this.weiMengVH.floorData.floorInfo.title);
                sb.append("#position=");
                sb.append("content");
                v.setTag(Integer.MAX_VALUE, sb.toString());
            }
        } else {
            // For floorId 6 and title "Shop", tag 32 yields
            // "floor=6#title=Shop#position=content-0".
            StringBuilder sb2 = new StringBuilder();
            sb2.append("floor=");
            sb2.append(this.weiMengVH.floorData.floorInfo.floorId);
            sb2.append("#title=");
            sb2.append(this.weiMengVH.floorData.floorInfo.title);
            sb2.append("#position=");
            sb2.append("content-0");
            v.setTag(Integer.MAX_VALUE, sb2.toString());
        }
        // Reached for every tag value, so unmatched taps still go to the holder's listener.
        this.weiMengVH.onClickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
