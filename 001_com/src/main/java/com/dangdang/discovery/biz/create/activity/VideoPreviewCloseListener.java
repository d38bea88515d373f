/*
 * Click listener that closes VideoPreviewActivity by calling finish. Each click is bracketed by
 * NBSActionInstrumentation enter and exit calls and then reported to SensorsDataAutoTrackHelper.
 */
package com.dangdang.discovery.biz.create.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoPreviewCloseListener
    implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;

    final VideoPreviewActivity activity;

    VideoPreviewCloseListener(VideoPreviewActivity videopreviewactivity)
    {
        activity = videopreviewactivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both branches call onClickEventExit after the enter call above. This keeps enter and
        // exit paired even when PatchProxy reports isSupported and finish is skipped.
        if (PatchProxy.proxy(new Object[] {
    view
}, this, patchRedirect, false, 30841, new Class[] {
    View.class
}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else
        {
            // finish runs inside the instrumentation bracket, before the exit call and the click
            // tracking.
            activity.finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
