/*
 * Handles the server reply to a nickname change. A zero error code with no message stores the new
 * name locally, flags the dialog as modified and closes it. A zero code with a message shows that
 * message both as a toast and as error-colored prompt text.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.ChangeNickname;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NicknameSaveCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SettingNicknameFragmentDialog dialog;
  final ChangeNickname request;
  final String nickname;
  
  NicknameSaveCallback(SettingNicknameFragmentDialog dialog, ChangeNickname request, String nickname)
  {
    this.dialog = dialog;
    this.request = request;
    this.nickname = nickname;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13162, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // A reply that arrives after the dialog is detached is dropped before any view or context is
    // touched.
    if (this.dialog.isDetached()) {
      return;
    }
    if (("0".equals(this.request.errorCode)) && (TextUtils.isEmpty(this.request.errorMessage)))
    {
      // The login name is saved only under the H5 third-party login flag, and only while a context
      // exists.
      if ((this.dialog.getContext() != null) && (DataHelper.isH5ThirdLoginFlag(this.dialog.getContext()))) {
        DataHelper.saveLoginName(this.dialog.getContext(), this.nickname);
      }
      if (this.dialog.dangInfo != null) {
        this.dialog.dangInfo.nickname = this.nickname;
      }
      this.dialog.nicknameModified = true;
      // dismissAllowingStateLoss lets the close go through even if the host's state has already
      // been saved.
      this.dialog.dismissAllowingStateLoss();
      return;
    }
    // A non-zero error code falls through with no toast and no change to the prompt.
    if ("0".equals(this.request.errorCode))
    {
      ToastManager.getInstance(this.dialog.getActivity()).showToast(this.request.errorMessage);
      this.dialog.promptView.setTextColor(Color.parseColor("#FF463C"));
      this.dialog.promptView.setText(this.request.errorMessage);
    }
  }
}
