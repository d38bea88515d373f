/*
 * Handler callback that drives the resend countdown on the phone code view. Each message with what
 * == 1 carries the seconds left in arg1 and updates the resend button's text and enabled state.
 */
package com.dangdang.verify.view;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 手机验证码处理handler
 */
public final class PhoneCodeHandler implements Handler.Callback {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    /** 手机验证码view **/
    final PhoneCodeView view;

    /**
     * 构造函数
     * @param view 手机验证码view
     */
    PhoneCodeHandler(PhoneCodeView view) {
        this.view = view;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 39450, new Class[]{Message.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Other message codes are ignored. Example: arg1 = 5 disables the button and shows
        // 5s后重新获取, while arg1 = 0 re-enables it with 获取验证码. updateResendButton runs after either
        // branch.
        if (msg.what == 1) {
            if (msg.arg1 == 0) {
                view.resendButton.setEnabled(true);
                view.resendButton.setText("获取验证码");
            } else {
                view.resendButton.setEnabled(false);
                view.resendButton.setText(msg.arg1 + "s后重新获取");
            }
            view.updateResendButton();
        }
        return false;
    }

}
