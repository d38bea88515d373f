/*
 * Bridges the digit boxes to the phone code view's callback. Each changed box first lets the view
 * react and then reports the box index. A complete code is reported by reading view.getInputCode()
 * rather than the list passed in.
 */
package com.dangdang.verify.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 手机验证码输入框输入事件监听
 */
public final class PhoneCodeInputListener implements VerificationInputCodeView.InputListener {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    /** 手机验证码view **/
    final PhoneCodeView view;

    /**
     * 构造函数
     * @param view 手机验证码view
     */
    PhoneCodeInputListener(PhoneCodeView view) {
        this.view = view;
    }

    @Override
    public final void onCodeChanged(int index, String changeText) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), changeText}, this, patchRedirect, false, 39452, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both events are dropped entirely when no callback is set, including the view's own
        // onInputChanged handling.
        if (view.callback != null) {
            PhoneCodeView.onInputChanged(view);
            // onInputChanged runs before onCodeInput, so the view updates before the callback
            // hears the index. The changed text itself is not passed on.
            view.callback.onCodeInput(index);
        }
    }

    @Override
    public final void onCodeComplete(List<String> codeList) {
        if (PatchProxy.proxy(new Object[]{codeList}, this, PhoneCodeInputListener.patchRedirect, false, 39453, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.callback != null) {
            view.callback.onCodeFinished(view.getInputCode());
        }
    }

}
