/*
 * Submits the signature when the soft keyboard's Done action fires on a non-empty field.
 * submitSignature takes no argument, so no text is handed over from here.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SignatureEditorActionListener
  implements TextView.OnEditorActionListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SettingSignatureFragmentDialog dialog;
  
  SignatureEditorActionListener(SettingSignatureFragmentDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { textView, Integer.valueOf(actionId), event }, this, changeQuickRedirect, false, 13184, new Class[] { TextView.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    // Other actions, and an empty field, fall through without submitting.
    if ((actionId == EditorInfo.IME_ACTION_DONE) && (!TextUtils.isEmpty(this.dialog.signatureEdit.getText())))
    {
      this.dialog.signatureEdit.getText().toString().trim();
      this.dialog.submitSignature();
    }
    // Returning false lets the default Done handling run after the submit.
    return false;
  }
}
