/*
 * Click handler for the next button. It reads the current code from the fragment's codeView and
 * posts it through postVerifyCode, the same path that onCodeComplete in WXBindPhoneCodeListener
 * uses.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WXBindPhoneSendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final WXBindPhoneCodeFragment fragment;

    WXBindPhoneSendClickListener(WXBindPhoneCodeFragment wXBindPhoneCodeFragment) {
        this.fragment = wXBindPhoneCodeFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36367, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The code is read at click time, so whatever has been typed is sent, even if it is
            // incomplete. WXBindPhoneCodeListener only keeps the button disabled while the input
            // is empty.
            WXBindPhoneCodeFragment.postVerifyCode(this.fragment, this.fragment.codeView.getCode());
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
