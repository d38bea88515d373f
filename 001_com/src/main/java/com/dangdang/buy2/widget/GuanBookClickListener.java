/*
 * Opens a book entry's linkUrl when it is tapped and tags the navigation with the floor it came
 * from. The tag is built once, passed to UrlDispatcher as both source and track tag, and the
 * action is dispatched with the book view's context.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanBookClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final GuanBookView bookView;
    final GuanInfo info;

    GuanBookClickListener(GuanBookView bookView, GuanInfo guanInfo) {
        this.bookView = bookView;
        info = guanInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // If a Robust patch handles the call, the tag and dispatch are skipped, but the tracking
        // exit calls still run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25084, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The tag reads floor=<floorIdentification>-<position+2>, so floorIdentification "F1" with
        // position 0 gives "floor=F1-2".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("floor=");
        stringBuilder.append(info.floorIdentification);
        stringBuilder.append("-");
        stringBuilder.append(info.position + 2);
        String sb = stringBuilder.toString();
        UrlDispatcher instance = UrlDispatcher.getInstance();
        Context context = bookView.getContext();
        String str = info.linkUrl;
        instance.resolveAction(context, str).setSource(sb).setTrackTag(sb).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
