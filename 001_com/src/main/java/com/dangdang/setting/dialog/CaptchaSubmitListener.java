/*
 * Click listener for the captcha dialog's submit button. It passes the code view's captcha key and
 * rotate code to the owner's FormCallback and then closes the dialog.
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
public final class CaptchaSubmitListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final BindRotateImageDialogFragment owner;

    CaptchaSubmitListener(BindRotateImageDialogFragment bindRotateImageDialogFragment) {
        this.owner = bindRotateImageDialogFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, CaptchaSubmitListener.patchRedirect, false, 38159, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without a callback the dialog stays open and the input is dropped; with one, checkInput
        // runs before dismiss. codeView is set in onViewCreated, where this listener is attached,
        // so it is present by the time of a click.
        if (this.owner.callback != null) {
            this.owner.callback.checkInput(this.owner.codeView.getCaptchaKey(), this.owner.codeView.getRotateCode());
            this.owner.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
