/*
 * Handles the reply to a virtual coupon request made from an activation screen. When the response
 * passes its check, it shows a toast that depends on whether the screen binds a V card or
 * activates a gift card, then returns a result and closes the screen. Otherwise it reloads the
 * screen's data.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.VirtualCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationCouponCallback implements ApiRequest2.RequestCallback {

  public static ChangeQuickRedirect patchRedirect;

  final ActivationCouponClickListener wrapper;
  final VirtualCouponRequest response;

  ActivationCouponCallback(ActivationCouponClickListener wrapper, VirtualCouponRequest response) {
    this.wrapper = wrapper;
    this.response = response;
  }


  @Override
  public final void callBack() {
    // When PatchProxy reports the call as supported, the redirected body has already run and
    // nothing below executes.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2929, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    if (this.response.checkResponse()) {
      ToastManager.getInstance(this.wrapper.activity.mContext)
          .show(this.wrapper.activity.isVCard ? "您的书友V卡已成功绑定" : "您的礼品卡已成功激活");

      // -1 is Activity.RESULT_OK, which tells the calling screen the card succeeded before
      // finish() closes this one.
      this.wrapper.activity.setResult(-1);
      this.wrapper.activity.finish();
    } else {
      this.wrapper.activity.loadData();
    }
  }
}
