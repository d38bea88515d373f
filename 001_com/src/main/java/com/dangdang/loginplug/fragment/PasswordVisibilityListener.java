/*
 * Toggles the password field of a RegisterPwdFragment between plain and masked text on each click.
 * It flips the fragment's isWarnShown flag, swaps the toggle view's icon glyph and replaces the
 * field's transformation method together, so the three stay in step. The click is logged as an
 * event and wrapped by the NBS and Sensors click-tracking calls.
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
public final class PasswordVisibilityListener implements View.OnClickListener {
    /**
     * Robust patch hook shared by all instances; when a loaded patch reports the method as
     * supported, the toggle body is skipped.
     */
    public static ChangeQuickRedirect redirect;
    final RegisterPwdFragment fragment;

    PasswordVisibilityListener(RegisterPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Object[] args = new Object[]{view};
        // The tracking exit calls after this block run whether or not a patch takes over the
        // toggle.
        if (!PatchProxy.proxy(args, this, redirect, false, 36330, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppLogger.logEvent(this.fragment.mContext, 1715, 6974, null, null, 0, "");
            // icon-font glyphs for the visible / hidden password states
            if (!this.fragment.isWarnShown) {
                // isWarnShown true means the password is shown as plain text;
                // HideReturnsTransformationMethod keeps the characters visible.
                this.fragment.isWarnShown = true;
                this.fragment.showPasswordView.setText("\ue6a0");
                this.fragment.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // Back to masked: PasswordTransformationMethod shows each character as a dot
                // again.
                this.fragment.isWarnShown = false;
                this.fragment.showPasswordView.setText("\ue6a1");
                this.fragment.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
