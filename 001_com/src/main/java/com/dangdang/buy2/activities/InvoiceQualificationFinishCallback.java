/*
 * Callback for the invoice delete request on the qualification screen: the server's result text is
 * shown, and the screen closes only when the reply checks out.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.InvoiceDeleteRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceQualificationFinishCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceQualificationActivity activity;
  final InvoiceDeleteRequest request;

  InvoiceQualificationFinishCallback(InvoiceQualificationActivity activity, InvoiceDeleteRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public final void callBack(){
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 3678, new Class[0], Void.TYPE).isSupported) {
      return;
    } else if(this.activity.isFinishing()) {
      return;
    } else {
      // The toast comes before the check, so a failed reply shows its message too.
      ToastManager.showQuick(this.request.getResultInfo());
      if(this.request.checkResponse()) {
        this.activity.finish();
      }

    }
  }
}
