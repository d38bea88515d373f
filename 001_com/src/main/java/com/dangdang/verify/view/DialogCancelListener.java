/*
 * Dismisses the image-code dialog of a PhoneCodeView whenever a dialog is cancelled.
 */
package com.dangdang.verify.view;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

 public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final PhoneCodeView phoneCodeView;

  DialogCancelListener(PhoneCodeView phoneCodeView) {
    this.phoneCodeView = phoneCodeView;
  }

  @Override public final void onCancel(DialogInterface dialog) {
    if(PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 33948,new Class[]{DialogInterface.class}, Void.TYPE).isSupported) return ;
    // The dialog argument is not used, so imgCodeDialog is dismissed no matter which dialog was
    // cancelled.
    this.phoneCodeView.imgCodeDialog.dismiss();
  }

}
