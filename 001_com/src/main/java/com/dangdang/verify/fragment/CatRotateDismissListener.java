/*
 * Closes the rotate-image captcha dialog when its view is clicked. The fragment's verify listener
 * is not called, so no answer is submitted.
 */
package com.dangdang.verify.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CatRotateDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CatRotateImageDialogFragment fragment;

    CatRotateDismissListener(CatRotateImageDialogFragment catRotateImageDialogFragment) {
        this.fragment = catRotateImageDialogFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch handles the click, the method returns early. The instrumentation
        // exit and click tracking still run, so the enter call above stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39384, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
