/*
 * Click handler on the password screen that toggles whether the password field shows plain text,
 * logging an analytics event on each click. The fragment's clauseChecked field holds the current
 * state, and the glyph in showPasswordView is swapped to match.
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

@NBSInstrumented
public final class RegisterPwdVisibilityListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectTarget;
    final RegisterPwdFragment fragment;

    RegisterPwdVisibilityListener(RegisterPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirectTarget, false, 31509, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        AppLogger.logEventDetailed(fragment.mContext, 1715, 6974, null, null, 0, "");
        // When clauseChecked is false the field is masked: the click sets it true, swaps the glyph
        // and shows the text. The next click reverses all three, so the flag and the field stay in
        // step.
        if (!fragment.clauseChecked) {
            fragment.clauseChecked = true;
            fragment.showPasswordView.setText("\ue6a0");
            fragment.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            fragment.clauseChecked = false;
            fragment.showPasswordView.setText("\ue6a1");
            fragment.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
