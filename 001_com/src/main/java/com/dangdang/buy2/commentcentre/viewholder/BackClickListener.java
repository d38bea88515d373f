/*
 * Handles a click on a comment floor by asking the hosting screen to open the commentator rights
 * view. This happens only when the floor's context is a CommitCommentActivity; in any other
 * context the tap only passes through the click instrumentation.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.view.View;

import com.dangdang.buy2.commentcentre.activity.CommitCommentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentFloorVH floor;

    BackClickListener(CommentFloorVH floor) {
        this.floor = floor;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11766, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The instanceof check guards the cast below; when the floor is hosted elsewhere, the
            // click does nothing besides tracking.
            if (this.floor.context instanceof CommitCommentActivity) {
                ((CommitCommentActivity) this.floor.context).openCommentatorRights();
            }

        }
        // Exit and tracking run on every path, including when PatchProxy handled the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
