/*
 * Click listener that posts action code 1 to its CommentBottomView through the static
 * postActionEvent helper. The post is wrapped in the instrumentation enter and exit hooks and in
 * click tracking.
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
public final class CommentBottomClickOne implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Receives the posted event; only package-private code can set it, at construction.
     */
    final CommentBottomView bottomView;

    CommentBottomClickOne(CommentBottomView commentBottomView) {
        bottomView = commentBottomView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        // When the redirect is supported, the original posting is skipped. The exit hook and click
        // tracking still run, so the click bracket closes.
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 11203, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        CommentBottomView.postActionEvent(bottomView, 1);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
