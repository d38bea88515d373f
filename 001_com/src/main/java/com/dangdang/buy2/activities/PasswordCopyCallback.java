/*
 * Handles the result of a VirtualCouponRequest on behalf of a CouponActivationClickListener, whose
 * activity holds all the views it touches. A passing response puts the password in copyPwdView,
 * logs the copy, and moves the activity to step 2. Any other response only refreshes the image
 * code.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.VirtualCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasswordCopyCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final CouponActivationClickListener owner;
  final VirtualCouponRequest response;

  PasswordCopyCallback(CouponActivationClickListener owner, VirtualCouponRequest response)
  {
    this.owner = owner;
    this.response = response;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2925, new Class[0], Void.TYPE).isSupported)
      return;
    // The password is read only after checkResponse passes. The failure branch never touches
    // copyPwdView.
    if (this.response.checkResponse())
    {
      this.owner.activity.copyPwdView.setText(this.response.password);
      AppLogger.logEvent(this.owner.activity.mContext, this.owner.activity.getPageID(), 6403, "", "", 0, "floor=复制密码");
      this.owner.activity.showStep(2);
      return;
    }
    this.owner.activity.refreshImageCode();
  }
}
