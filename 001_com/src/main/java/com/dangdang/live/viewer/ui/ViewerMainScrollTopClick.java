/*
 * Moves the viewer main list back to its first row, clears the stored scroll distance and hides
 * the back-to-top button.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击"返回顶部"按钮。
 */
@NBSInstrumented
public final class ViewerMainScrollTopClick implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerMainFragment fragment;

    ViewerMainScrollTopClick(ViewerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the click, the list is not moved, but the exit and click
        // tracking calls still run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35870,
                new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // scrollToPosition jumps straight to the row without a smooth-scroll animation.
        fragment.recyclerView.scrollToPosition(0);
        // Zeroing scrollDistance keeps the fragment's stored offset in step with a list that is
        // now at its top.
        fragment.scrollDistance = 0;
        // The button is hidden here directly instead of waiting for a later scroll update.
        fragment.toTopButton.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
