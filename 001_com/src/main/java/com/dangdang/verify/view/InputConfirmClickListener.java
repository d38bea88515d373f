/*
 * Handles the tap on the paste tip of a VerificationInputCodeView. It feeds the saved clipboard
 * text into the input one character at a time, then closes the tip popup.
 */
package com.dangdang.verify.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

 @NBSInstrumented
 public final class InputConfirmClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final VerificationInputCodeView verificationInputCodeView;

  InputConfirmClickListener(VerificationInputCodeView verificationInputCodeView) {
    this.verificationInputCodeView = verificationInputCodeView;
  }

  @Override public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33982,new Class[]{View.class}, Void.TYPE).isSupported) { NBSActionInstrumentation.onClickEventExit();return; }
    // fill the six input cells from the copied text
    if(this.verificationInputCodeView.clipboardText != null && !"".equals(this.verificationInputCodeView.clipboardText)) {
      // For example, clipboard text "123456" gives six appendCode calls: "1", "2", "3", "4", "5"
      // and "6". Characters after index 5 are ignored.
      for(int index = 0; index < 6; ++index) {
        // Joining with "" turns each char into a one-character String, which is what appendCode
        // takes.
        this.verificationInputCodeView.appendCode("" + this.verificationInputCodeView.clipboardText.charAt(index));
      }
    }

    // The popup is dismissed whether or not text was pasted, so a null or empty clipboard just
    // closes it.
    this.verificationInputCodeView.tipPopup.dismiss();
    NBSActionInstrumentation.onClickEventExit();
  }

}
