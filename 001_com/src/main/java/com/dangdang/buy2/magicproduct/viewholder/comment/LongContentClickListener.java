/*
 * Click listener for a CommentLongContentVH that logs an analytics event and then hands the click
 * to the view holder's own clickListener. Every exit path, including the early return, closes the
 * NBS click event and reports the click to Sensors Data auto-tracking, so enter and exit calls
 * stay paired.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LongContentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentLongContentVH viewHolder;

    LongContentClickListener(CommentLongContentVH commentLongContentVH) {
        this.viewHolder = commentLongContentVH;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust redirect handles the click, logging and forwarding are skipped but both
        // exit calls still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19495, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Logged before forwarding, so the event is recorded whatever the forwarded listener then
        // does.
        AppLogger.logEvent(this.viewHolder.context, 1010, 7023, "", "", 0, "type=new");
        // The same view v is passed on, so the receiving listener sees any tags it already
        // carries.
        this.viewHolder.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
