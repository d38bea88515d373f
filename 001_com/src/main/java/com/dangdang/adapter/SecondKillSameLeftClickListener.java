/*
 * Opens the product page for the left product of a SecondKillSameAdapter row through
 * SecondKillSameAdapter.openProductDetail. The product is fixed when getView creates this listener
 * on each bind. On both the patched and normal paths, the NBS enter call is matched by an exit and
 * a Sensors Data click record.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SecondKillSameLeftClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillSameAdapter host;
    final BaseProductInfo info;

    SecondKillSameLeftClickListener(SecondKillSameAdapter secondKillSameAdapter, BaseProductInfo baseProductInfo) {
        this.host = secondKillSameAdapter;
        this.info = baseProductInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch claims method 1101, the patch runs in place of openProductDetail, but
        // the instrumentation still closes.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1101, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SecondKillSameAdapter.openProductDetail(this.host, this.info);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
