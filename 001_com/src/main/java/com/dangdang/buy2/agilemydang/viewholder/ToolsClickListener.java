/*
 * Labels a tapped view in the tools floor when its Integer tag is 13, then forwards every tap to
 * the holder's clickListener. The label reads floor=<floorId>#title=<title>#position=content and
 * is stored under key Integer.MAX_VALUE first, so it is on the view when the holder's listener
 * runs.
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
public final class ToolsClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; null lets this body run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileToolsVH toolsVH;

    ToolsClickListener(AgileToolsVH toolsVH) {
        this.toolsVH = toolsVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported redirect handles the click, so labelling and forwarding are skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7801, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tag must be a non-null Integer, as it is unboxed. For floorId 4 and title "Tools",
        // tag 13 yields "floor=4#title=Tools#position=content".
        if (((Integer) v.getTag()).intValue() == 13) {
            StringBuilder sb = new StringBuilder();
            sb.append("floor=");
            sb.append(this.toolsVH.floorData.floorInfo.floorId);
            sb.append("#title=");
            sb.append(this.toolsVH.floorData.floorInfo.title);
            sb.append("#position=");
            sb.append("content");
            v.setTag(Integer.MAX_VALUE, sb.toString());
        }
        // Forwarding happens for every tag, whether or not a label was set above.
        this.toolsVH.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
