/*
 * Asks the PhoneCodeView callback to send a code, passing the captcha key and answer read from a
 * RotateImgCodeView.
 */
package com.dangdang.verify.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

 @NBSInstrumented
 public final class RefreshCodeClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final PhoneCodeView phoneCodeView;
  final RotateImgCodeView rotateImgCodeView;

  RefreshCodeClickListener(PhoneCodeView phoneCodeView, RotateImgCodeView rotateImgCodeView) {
    this.phoneCodeView = phoneCodeView;
    this.rotateImgCodeView = rotateImgCodeView;
  }

  @Override public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33947,new Class[]{View.class}, Void.TYPE).isSupported) { NBSActionInstrumentation.onClickEventExit();return; }
    // Both values are read from the captcha view at the moment of the tap, key first and then
    // code, and passed straight to onSendCode.
    this.phoneCodeView.callback.onSendCode(this.rotateImgCodeView.getCaptchaKey(), this.rotateImgCodeView.getCaptchaCode());
    NBSActionInstrumentation.onClickEventExit();
  }

}
