/*
 * Receives the reply to a gender change and hands it, together with the chosen gender, to a
 * SexSaveRunnable posted on the dialog's handler.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ProfileChangeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SexSaveCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SettingSexFragmentDialog dialog;
  final ProfileChangeRequest request;
  final int gender;
  
  SexSaveCallback(SettingSexFragmentDialog dialog, ProfileChangeRequest request, int gender)
  {
    this.dialog = dialog;
    this.request = request;
    this.gender = gender;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13170, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The result is handled in a later message on the handler's thread rather than inside the
    // request callback itself.
    this.dialog.handler.post(new SexSaveRunnable(this));
  }
}
