/*
 * Submits the order when the recommend page's button is clicked. While the fragment has a context,
 * it first logs event 21003/4033 with the fragment's source tag. It then calls submitOrder in
 * every case not taken over by a patch.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 推荐页点击事件监听器
 */
@NBSInstrumented
public final class RecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final RecommendFragment fragment;

    RecommendClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter and exit instrumentation calls are paired on both the patched and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{
                view}, this, patchRedirect, false, 35728, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // getContext returns null while the fragment is detached. In that case logging is skipped,
        // but submitOrder is still called.
        if (fragment.getContext() != null) {
            AppLogger.logEvent(fragment.getContext(), 21003, 4033, "", "", 0, fragment.getSourceTag());
        }
        fragment.submitOrder();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
