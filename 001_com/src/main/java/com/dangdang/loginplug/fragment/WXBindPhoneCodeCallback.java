/*
 * Connects the phone-code view of the WeChat bind screen to WXBindPhoneCodeFragment. Code checks
 * and send requests are passed on to the fragment, which does the actual work. The tick count
 * switches the next button, and a dismiss sends the phonecodeback event. The return values are
 * fixed, not taken from the fragment.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.verify.view.PhoneCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

// Phone code view callbacks for WeChat bind flow
public final class WXBindPhoneCodeCallback implements PhoneCodeView.Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final WXBindPhoneCodeFragment fragment;

    WXBindPhoneCodeCallback(WXBindPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.dangdang.verify.view.PhoneCodeView.Callback2
    public final int checkCode(String str) {
        // Unlike the void callbacks, a patched checkCode returns the patch's boxed Integer result
        // in place of the default.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 31539, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Verification is started in the fragment, and 0 is returned whatever that call does.
        this.fragment.verifyPhoneCode(str);
        return 0;
    }

    @Override // com.dangdang.verify.view.PhoneCodeView.Callback2
    public final boolean onVerify(String str, String str2) {
        // A patch may supply the boolean result here instead of the default.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, patchRedirect, false, 31540, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The two strings go unchanged to sendPhoneCode, and false is returned in every unpatched
        // case.
        this.fragment.sendPhoneCode(str, str2);
        return false;
    }

    @Override // com.dangdang.verify.view.PhoneCodeView.Callback2
    public final void onResend() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A resend reuses sendPhoneCode with empty strings for both arguments.
        this.fragment.sendPhoneCode("", "");
    }

    @Override // com.dangdang.verify.view.PhoneCodeView.Callback2
    public final void onTick(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 31542, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A tick of 0 disables the next button and any other value enables it. For example,
        // onTick(30) enables it and onTick(0) disables it.
        if (i == 0) {
            this.fragment.nextButton.setEnabled(false);
        } else {
            this.fragment.nextButton.setEnabled(true);
        }
    }

    @Override // com.dangdang.verify.view.PhoneCodeView.Callback2
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No arguments are passed with the event; the fragment's listener handles leaving the
        // screen.
        this.fragment.fragmentListener.onEvent("phonecodeback", null);
    }
}
