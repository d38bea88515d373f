/*
 * Toggle for the show-password icon on RePasswordPwdFragment. Each click logs an event, flips the
 * fragment's flag, and switches the icon glyph and the password field's transformation method to
 * match the new state.
 */
package com.dangdang.loginplug.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RePasswordPwdVisibilityListener implements View.OnClickListener {
    final RePasswordPwdFragment fragment;

    RePasswordPwdVisibilityListener(RePasswordPwdFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31439, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The event is logged before flag is read, with the same arguments in both directions,
            // so the log does not tell showing from hiding.
            DebugLog.logEventDetailed(this.fragment.mContext, 1716, 6974, null, null, 0, "");
            // A false flag means the text is masked now. The click sets flag true and shows plain
            // text with HideReturnsTransformationMethod. A true flag reverses this with
            // PasswordTransformationMethod, so two clicks bring back the starting state.
            if(!this.fragment.flag) {
                this.fragment.flag = true;
                // Each branch sets a different glyph on showPasswordView, so the icon follows
                // flag.
                this.fragment.showPasswordView.setText("\ue6a0");
                this.fragment.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                this.fragment.flag = false;
                this.fragment.showPasswordView.setText("\ue6a1");
                this.fragment.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
