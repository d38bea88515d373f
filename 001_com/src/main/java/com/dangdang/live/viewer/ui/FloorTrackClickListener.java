/*
 * On click, records a detailed tracking event tagged with the activity's current floor name and
 * normal mode, then asks the activity to upload its IM logs.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FloorTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ViewerDetailsActivity activity;

    FloorTrackClickListener(ViewerDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 31039, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The extra string is built as key=value pairs joined by '#'; for floor name X it
            // becomes floor=X#mode=normal, and a null floor name would give floor=null.
            DebugLog.logEventDetailed(this.activity, 21003, 24005, "", "", 0, "floor=" + this.activity.getFloorName() + "#mode=normal");
            this.activity.uploadImLogs();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
