/*
 * Handles clicks on the commentator mark image by calling openOfficialInfo on the hosting
 * CommentCenterActivity. Each path through onClick, including the early return when a patch
 * handles the click, ends by closing the NBS click instrumentation and reporting the click to
 * Sensors Data, matching the enter call made at the start.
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
public final class MarkClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The commentator view whose Context is checked on every click. It is set once by the
     * package-private constructor.
     */
    final CommentatorInfoView commentatorInfoView;

    MarkClickListener(CommentatorInfoView commentatorInfoView) {
        this.commentatorInfoView = commentatorInfoView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit and tracking calls are repeated here so that the instrumentation is still
        // closed when a patch handles the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11734, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only a CommentCenterActivity context leads to an action. Any other context, including
        // one that wraps the activity, makes the click do nothing beyond the tracking calls.
        if (this.commentatorInfoView.getContext() instanceof CommentCenterActivity) {
            ((CommentCenterActivity) this.commentatorInfoView.getContext()).openOfficialInfo();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
