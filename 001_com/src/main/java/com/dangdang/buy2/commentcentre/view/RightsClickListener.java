/*
 * Handles clicks on the official-commentator rights layout: it records page event 4505 on the
 * hosting CommentCenterActivity and then opens the official-commentator info. Both return paths
 * close the NBS click instrumentation opened at the start and report the click to Sensors Data,
 * whether the work was done here or by a patch.
 */
package com.dangdang.buy2.commentcentre.view;

import android.view.View;

import com.dangdang.buy2.commentcentre.activity.CommentCenterActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RightsClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reference to the commentator view. Its Context decides whether the click reaches the
     * activity.
     */
    final CommentatorInfoView commentatorInfoView;

    RightsClickListener(CommentatorInfoView commentatorInfoView) {
        this.commentatorInfoView = commentatorInfoView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch takes over the click, the page event and the open call are skipped here,
        // and only the instrumentation is closed.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11733, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any context other than a CommentCenterActivity, such as a wrapper around it, makes the
        // click do nothing beyond tracking.
        if (this.commentatorInfoView.getContext() instanceof CommentCenterActivity) {
            CommentCenterActivity activity = (CommentCenterActivity) this.commentatorInfoView.getContext();
            // The page event is sent before the info is opened, with a different event number from
            // the become-official click, even though both open the same info.
            activity.trackPage(4505);
            activity.openOfficialInfo();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
