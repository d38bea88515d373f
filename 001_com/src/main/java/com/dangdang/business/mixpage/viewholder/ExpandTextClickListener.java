/*
 * Click handler for the comment holder's expand control. It lifts the line cap on the comment text
 * and hides the expand icon and the two fade views. MixPageCommentVH.onBind shows these only for
 * comments longer than its character limit.
 */
package com.dangdang.business.mixpage.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ExpandTextClickListener implements View.OnClickListener {

    final MixPageCommentVH commentVH;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch for onClick is installed, it replaces the body, but the exit tracking
        // still runs so the click is recorded.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 1833, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Integer.MAX_VALUE in effect removes the line limit, so the whole comment is laid out.
        commentVH.commentText.setMaxLines(Integer.MAX_VALUE);
        // The icon and both fade views are removed together.
        commentVH.expandIcon.setVisibility(View.GONE);
        commentVH.showBgView.setVisibility(View.GONE);
        commentVH.showView.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    ExpandTextClickListener(MixPageCommentVH commentVH) {
        this.commentVH = commentVH;
    }

    public static ChangeQuickRedirect redirect;
}
