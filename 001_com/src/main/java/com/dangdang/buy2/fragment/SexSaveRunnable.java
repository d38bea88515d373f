/*
 * Applies a successful gender save. It copies the gender into the dialog's user info, marks the
 * dialog as changed, and dismisses it only while the fragment manager has not saved state.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SexSaveRunnable
  implements Runnable
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SexSaveCallback callback;
  
  SexSaveRunnable(SexSaveCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13171, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // A null request, a failed check or a non-empty error message leaves everything unchanged.
    if ((this.callback.request != null) && (this.callback.request.checkResponseAndShowMsg()) && (TextUtils.isEmpty(this.callback.request.errorMessage)))
    {
      if (this.callback.dialog.userInfo != null) {
        this.callback.dialog.userInfo.gender = this.callback.gender;
      }
      // This flag is set even when the dismiss below is skipped.
      this.callback.dialog.genderChanged = true;
      // dismissing after onSaveInstanceState would throw
      if ((this.callback.dialog.getActivity() != null) && (this.callback.dialog.getActivity().getSupportFragmentManager() != null)
          && (!this.callback.dialog.getActivity().getSupportFragmentManager().isStateSaved())) {
        this.callback.dialog.dismiss();
      }
    }
  }
}
