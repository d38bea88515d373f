package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WriteReviewClickListener implements View.OnClickListener {
    final AgileCommentVH holder;
    /**
     * Context the action resolves against; it is stored at construction rather than taken from the
     * clicked view.
     */
    final Context context;
    public static ChangeQuickRedirect patchRedirect;

    WriteReviewClickListener(AgileCommentVH holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Opens the click trace; both return paths close it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7708, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Unlike the book-detail listener, no Bundle or extra is sent, so the target receives only
        // the action.
        UrlDispatcher.getInstance().resolveAction(context, "communitywritebookreview://").dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
