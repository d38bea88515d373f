/*
 * Reloads the viewer main fragment's list through loadData when the action view is clicked, with
 * click tracking around the call.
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
 * 点击后重新加载列表数据。
 */
@NBSInstrumented
public final class ViewerMainActionClick implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerMainFragment fragment;

    ViewerMainActionClick(ViewerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the click, loadData is skipped, but the NBS exit and Sensors
        // tracking still run before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35869,
                new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Unlike ViewerMainPullRefreshHandler, this does not call resetPageState first, so the
        // fragment's paging fields are left as they are when loading starts.
        fragment.loadData();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
