/*
 * Focuses the nickname field and then, if the dialog still has an activity, asks that activity's
 * input method manager to show the soft keyboard for the field.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NicknameShowKeyboardRunnable
  implements Runnable
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SettingNicknameFragmentDialog dialog;
  
  NicknameShowKeyboardRunnable(SettingNicknameFragmentDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13160, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    this.dialog.nicknameEdit.requestFocus();
    if (this.dialog.getActivity() != null)
    {
      // Without an activity the field gets focus but no keyboard.
      InputMethodManager inputMethodManager = (InputMethodManager)this.dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
      // decline it more readily.
      inputMethodManager.showSoftInput(this.dialog.nicknameEdit, InputMethodManager.SHOW_IMPLICIT);
    }
  }
}
