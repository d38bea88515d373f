/*
 * Click listener that closes the dialog held by its WarnGoodsView, with click-tracking calls on
 * entry and on each exit path.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DismissClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsView warnGoodsView;

    DismissClickListener2(WarnGoodsView warnGoodsView) {
        this.warnGoodsView = warnGoodsView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The tracking entry call comes before the patch check so that both exit paths below can
        // close it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the exit and tracking calls still run before returning,
        // keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26144, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The dialog is read from the view at click time, so the view's dialog field must be set
        // before this listener can fire.
        this.warnGoodsView.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
