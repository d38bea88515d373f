/*
 * Click handler that CommitCommentActivity keeps in its inherited listener field; each click calls
 * the activity's onBackPressed, which asks for confirmation before leaving.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommitCommentActivity activity;

    BackClickListener(CommitCommentActivity commitCommentActivity) {
        super();
        activity = commitCommentActivity;
    }

    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both branches close the NBS click trace and report the click to Sensors Data, so the
        // enter call above is always matched, even when PatchProxy handles the click.
        if (PatchProxy.proxy(new Object[]{
                view
        }, this, changeQuickRedirect, false, 11540, new Class[]{
                android.view.View.class
        }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            // Going through onBackPressed rather than finish means the exit confirmation dialog is
            // shown.
            activity.onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
