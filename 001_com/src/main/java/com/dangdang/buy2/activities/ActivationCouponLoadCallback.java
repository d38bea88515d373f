/*
 * Handles the reply to a virtual-coupon request on the activation coupon screen: when the reply
 * checks out, its responseVcode becomes the activity's codeImageUrl and the code image is loaded
 * again.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.VirtualCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivationCouponLoadCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final ActivationCouponActivity activity;
  final VirtualCouponRequest request;

  ActivationCouponLoadCallback(ActivationCouponActivity activity, VirtualCouponRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public final void callBack(){
    // When a Robust patch held in changeQuickRedirect reports the call as supported, the patch has
    // run instead and the body is skipped.
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 1800, new Class[0], Void.TYPE).isSupported) {
      return;
    } else if(this.activity.isFinishing()) {
      return;
    } else {
      if(this.request.checkResponse()) {
        // The URL is stored, then the image is loaded. On failure the URL stays as it was.
        this.activity.codeImageUrl = this.request.responseVcode;
        this.activity.loadCodeImage();
      }

    }
  }
}
