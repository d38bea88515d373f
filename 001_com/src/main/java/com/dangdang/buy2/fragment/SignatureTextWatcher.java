/*
 * After each edit, enables the signature submit control only for non-empty text that is not equal
 * to originalSignature, and refreshes the length counter shown against 30.
 */
package com.dangdang.buy2.fragment;

import android.text.Editable;
import android.text.TextUtils;

import com.dangdang.helper.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SignatureTextWatcher
  extends SimpleTextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SettingSignatureFragmentDialog dialog;
  
  SignatureTextWatcher(SettingSignatureFragmentDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void afterTextChanged(Editable editable)
  {
    if (PatchProxy.proxy(new Object[] { editable }, this, changeQuickRedirect, false, 13183, new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }
    if ((!TextUtils.isEmpty(editable)) && (!editable.equals(this.dialog.originalSignature))) {
      this.dialog.submitView.setEnabled(true);
    } else {
      this.dialog.submitView.setEnabled(false);
    }
    // The counter shows the raw length, so 12 characters display as "12/30". This code does not
    // itself stop input past 30.
    this.dialog.numView.setText(editable.length() + "/30");
  }
}
