/*
 * Forwards a click to its CommentBottomView as action code 5 through the static postActionEvent
 * helper. The body sits between network-monitoring enter and exit calls and ends with a Sensors
 * Data click track, and a Robust patch check may take over the call before any of the view's own
 * work runs.
 */
package com.dangdang.buy2.comment.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentBottomAction5Listener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentBottomView bottomView;

    CommentBottomAction5Listener(CommentBottomView commentBandAreaView) {
        this.bottomView = commentBandAreaView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When an installed Robust patch reports the call as handled, posting is skipped, yet the
        // exit and track calls still run so each enter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11202, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        CommentBottomView.postActionEvent(bottomView, 5);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
