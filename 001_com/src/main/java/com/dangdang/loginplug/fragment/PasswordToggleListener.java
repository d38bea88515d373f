/*
 * Click listener that switches a RePasswordPwdFragment's password input between plain and masked
 * text. The fragment's passwordValid flag holds the current mode, where true means the text is
 * shown. A click flips the flag, swaps the toggle's text, and sets HideReturnsTransformationMethod
 * or PasswordTransformationMethod to match. Each click is also logged through AppLogger and
 * reported to the NBS and Sensors Data instrumentation.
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
public final class PasswordToggleListener implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final RePasswordPwdFragment fragment;

    PasswordToggleListener(RePasswordPwdFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the NBS exit and Sensors Data tracking still run before
        // returning, so every onClickEventEnter gets its matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 36261, new Class[]{View.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Logs the toggle click before the mode changes.
        AppLogger.logEvent(fragment.mContext, 1716, 6974, null, null, 0, "");
        // False means the input is masked right now, so this branch reveals it; the else branch
        // masks it again.
        if (!fragment.passwordValid)
        {
            fragment.passwordValid = true;
            fragment.showPasswordToggle.setText("\ue6a0");
            fragment.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        else
        {
            fragment.passwordValid = false;
            fragment.showPasswordToggle.setText("\ue6a1");
            fragment.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
