/*
 * Click handler for the show-password control. Each click logs an event, flips the fragment's
 * suffixLoaded flag and switches the password field between plain and masked display, setting the
 * control's glyph to match. The flag is the only record of the current mode, so it must stay in
 * step with the transformation method set on passwordInput.
 */
package com.dangdang.loginplug.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AccountLoginPasswordToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginPasswordToggleListener(AccountLoginFragment accountLoginFragment) {
        this.fragment = accountLoginFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every onClickEventEnter is matched by onClickEventExit, on both the normal path and the
        // patched path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36157, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppLogger.logEvent(this.fragment.mContext, 1714, 6974, null, null, 0, "");
            // A false suffixLoaded means the text is currently masked, so this click reveals it
            // with HideReturnsTransformationMethod and sets the flag.
            if (!this.fragment.suffixLoaded) {
                this.fragment.suffixLoaded = true;
                this.fragment.showPasswordView.setText("\ue6a0");
                this.fragment.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                this.fragment.suffixLoaded = false;
                this.fragment.showPasswordView.setText("\ue6a1");
                this.fragment.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
