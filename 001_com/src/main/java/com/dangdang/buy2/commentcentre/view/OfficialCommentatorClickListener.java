/*
 * Handles clicks on the become-official layout: it records page event 4504 on the hosting
 * CommentCenterActivity and then opens the official-commentator info. The NBS enter call at the
 * start is matched by exit and Sensors Data tracking calls on both return paths, the patched one
 * and the normal one.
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
public final class OfficialCommentatorClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reference to the commentator view, used only to reach its Context when a click arrives.
     */
    final CommentatorInfoView commentatorInfoView;

    OfficialCommentatorClickListener(CommentatorInfoView commentatorInfoView) {
        this.commentatorInfoView = commentatorInfoView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, neither trackPage nor openOfficialInfo runs here, but
        // the instrumentation is still closed.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11732, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The instanceof check makes the click a no-op, apart from tracking, whenever the view is
        // not hosted directly by a CommentCenterActivity.
        if (this.commentatorInfoView.getContext() instanceof CommentCenterActivity) {
            CommentCenterActivity activity = (CommentCenterActivity) this.commentatorInfoView.getContext();
            // The page event is recorded before the info is opened.
            activity.trackPage(4504);
            activity.openOfficialInfo();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
