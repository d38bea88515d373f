/*
 * Callback for the email invoice request: whatever the reply, it shows the request's error text in
 * a toast and dismisses the email dialog of the detail activity, reached through the click
 * listener.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.InvoiceSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceSubmitCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceSubmitClickListener submitListener;
  final InvoiceSubmitRequest request;

  InvoiceSubmitCallback(InvoiceSubmitClickListener submitListener, InvoiceSubmitRequest request) {
    this.submitListener = submitListener;
    this.request = request;
  }

  @Override
  public final void callBack(){
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 3645, new Class[0], Void.TYPE).isSupported) {
      return;
    } else {
      // The activity is reached through submitListener, which holds it, so this callback keeps no
      // reference of its own.
      ToastManager.getInstance(this.submitListener.activity.mContext).showText(this.request.getErrorMsg());
      this.submitListener.activity.emailDialog.dismiss();
    }
  }
}
