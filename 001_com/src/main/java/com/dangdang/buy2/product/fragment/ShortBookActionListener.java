/*
 * Handles a click by asking UrlDispatcher to resolve the fragment's productScore.pointRule with
 * the fragment's context, then opening the result. NBS and Sensors tracking calls wrap the click
 * on both paths, including when PatchProxy takes the call.
 */
package com.dangdang.buy2.product.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the point-rule link carried by the fragment's product score.
 */
@NBSInstrumented
public final class ShortBookActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The short review fragment. Its mContext and productScore are read on every click, not when
     * the listener is created.
     */
    final ShortBookScoreFragment fragment;

    ShortBookActionListener(ShortBookScoreFragment shortBookScoreFragment) {
        this.fragment = shortBookScoreFragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, only the exit and tracking calls run, so
        // no link opens.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21272, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // resolveAction turns productScore.pointRule into an action and open() performs it.
            UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, this.fragment.productScore.pointRule).open();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
