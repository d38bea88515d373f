/*
 * Click listener for the captcha dialog's cancel button. It dismisses the owning
 * BindRotateImageDialogFragment without calling its FormCallback, so the host gets neither
 * checkInput nor onFinish.
 */
package com.dangdang.setting.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CaptchaCancelListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The dialog this listener closes, set once through the package-private constructor that
     * onViewCreated uses.
     */
    final BindRotateImageDialogFragment owner;

    CaptchaCancelListener(BindRotateImageDialogFragment bindRotateImageDialogFragment) {
        this.owner = bindRotateImageDialogFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The instrumentation exit and click tracking run on both the patched and the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38160, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.owner.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
