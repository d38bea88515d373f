/*
 * Keeps a PhoneCodeView's get-code button in step with a countdown. A message with what 1 and an
 * arg1 of zero re-enables the button and restores its label. Any other arg1 disables the button
 * and shows the seconds left. PhoneCodeView.tick is called after either update.
 */
package com.dangdang.verify.view;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 获取验证码按钮倒计时的Handler回调
 */
public final class CountdownHandler implements Handler.Callback {
    public static ChangeQuickRedirect patchRedirect;
    final PhoneCodeView view;

    CountdownHandler(PhoneCodeView view) {
        this.view = view;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 33941, new Class[]{Message.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (msg.what == 1) {
            if (msg.arg1 == 0) {
                // 可以点击
                view.getCodeButton.setEnabled(true);
                view.getCodeButton.setText("获取验证码");
            } else {
                // 不可以点击
                view.getCodeButton.setEnabled(false);
                // For example, an arg1 of 42 shows "42s后重新获取".
                view.getCodeButton.setText(msg.arg1 + "s后重新获取");
            }
            view.tick();
        }
        // Messages with any other what value are ignored.
        return false;
    }
}
