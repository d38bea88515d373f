/*
 * Click handler that asks the owning activity to show its commentator rights, but only when the
 * floor's context is a CommentCommitActivity; any other context makes the click a no-op apart from
 * tracking. Each return path calls onClickEventExit and reports the click to Sensors Data, so
 * every NBS enter has a matching exit.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.dangdang.buy2.comment.activity.CommentCommitActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommitClickListener implements View.OnClickListener {
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11376, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without this instanceof check a context of another type would throw ClassCastException
        // on the cast below.
        if (this.floor.context instanceof CommentCommitActivity) {
            ((CommentCommitActivity) this.floor.context).showCommentatorRights();
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);}

    CommitClickListener(CommentFloorVH floorVH) {
        floor = floorVH;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
}
