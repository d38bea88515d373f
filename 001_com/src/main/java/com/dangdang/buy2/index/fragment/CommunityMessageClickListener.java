/*
 * Opens the community message when its prompt is tapped. The stored message string goes to the URL
 * dispatcher with a floor parameter naming the prompt, between the click-tracking enter and exit
 * calls.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 社区消息点击回调
 */
@NBSInstrumented
public final class CommunityMessageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    final IndexFragment fragment;

    /**
     * Action or link string resolved on click; it is used as given, with no null or empty check
     * here.
     */
    final String message;

    CommunityMessageClickListener(IndexFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 16423, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return; }
        // The floor parameter is chained onto whatever resolveAction returns, so it is added after
        // the message is resolved for this context.
        UrlDispatcher.getInstance().resolveAction(fragment.getContext(), message).addParam("floor=社区消息提示窗");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
