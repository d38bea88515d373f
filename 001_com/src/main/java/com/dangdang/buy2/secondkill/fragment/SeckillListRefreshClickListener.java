/*
 * Click listener that closes the host through the list fragment's finishActivity, entering the
 * click instrumentation at the start and exiting it on both paths.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SeckillListRefreshClickListener implements View.OnClickListener {


    public static ChangeQuickRedirect patchRedirect;
    final MergeSeckillListFragment fragment;

    SeckillListRefreshClickListener(MergeSeckillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When an installed patch supports this method, finishActivity is not called, but the
        // instrumentation still exits.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22518, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            // The instrumentation exit runs after finishActivity returns, so it is reached on this
            // path too.
            fragment.finishActivity();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
