/*
 * Click listener that sends action code 2 to its CommentBottomView through postActionEvent. The
 * call is bracketed by the enter and exit instrumentation and by click tracking.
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
public final class CommentBottomClickTwo implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final CommentBottomView bottomView;

    CommentBottomClickTwo(CommentBottomView commentBottomView) {
        bottomView = commentBottomView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // A redirected body replaces only the posting; the early return still closes the
        // instrumentation bracket and records the click.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 11204, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Code 2 is the only value that separates this listener from its three siblings, which
        // post 1, 3 and 4.
        CommentBottomView.postActionEvent(bottomView, 2);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
