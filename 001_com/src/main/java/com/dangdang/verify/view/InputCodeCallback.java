/*
 * Connects the verification code input to the PhoneCodeView callback. Each edit stops the
 * countdown and reports which position changed. A finished code is read back through getCode and
 * passed on as a whole.
 */
package com.dangdang.verify.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

 public final class InputCodeCallback implements VerificationInputCodeView.InputListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final PhoneCodeView phoneCodeView;

  InputCodeCallback(PhoneCodeView phoneCodeView) {
    this.phoneCodeView = phoneCodeView;
  }

  @Override public final void onCodeChanged(int position, String text) {
    if(PatchProxy.proxy(new Object[]{Integer.valueOf(position), text}, this, changeQuickRedirect, false, 33943,new Class[]{int.class, String.class}, Void.TYPE).isSupported) return ;
    // Without a callback, edits do nothing here, and the countdown keeps running.
    if(this.phoneCodeView.callback != null){
      // The countdown stops before the callback hears of the change, so onInputChanged sees it
      // already stopped.
      this.phoneCodeView.stopCountdown();
      this.phoneCodeView.callback.onInputChanged(position);
    }

  }


  @Override public final void onCodeComplete(List<String> codes) {
    if(PatchProxy.proxy(new Object[]{codes}, this, changeQuickRedirect, false, 33944,new Class[]{List.class}, Void.TYPE).isSupported) return ;
    if(this.phoneCodeView.callback != null) {
      // The codes list is ignored; the value passed on comes from phoneCodeView.getCode().
      this.phoneCodeView.callback.onCodeComplete(this.phoneCodeView.getCode());
    }
  }
}
