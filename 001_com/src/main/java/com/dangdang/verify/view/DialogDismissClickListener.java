/*
 * Closes the image-code dialog of a PhoneCodeView when tapped, provided the dialog is currently
 * showing.
 */
package com.dangdang.verify.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

 @NBSInstrumented
 public final class DialogDismissClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final PhoneCodeView phoneCodeView;

  DialogDismissClickListener(PhoneCodeView phoneCodeView) {
    this.phoneCodeView = phoneCodeView;
  }

  @Override public final void onClick(View view) {
    // The enter and exit instrumentation calls are paired on both the patched path and the normal
    // path.
    NBSActionInstrumentation.onClickEventEnter(view, this);if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33949,new Class[]{View.class}, Void.TYPE).isSupported) { NBSActionInstrumentation.onClickEventExit();return; }
    // The isShowing check means a tap after the dialog has already closed does nothing.
    if(this.phoneCodeView.imgCodeDialog.isShowing()){
      this.phoneCodeView.imgCodeDialog.dismiss();
    }
    NBSActionInstrumentation.onClickEventExit();
  }

}
