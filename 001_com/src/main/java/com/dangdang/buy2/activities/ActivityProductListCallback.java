/*
 * Relays the end of a request to the ActivityBaseProductList it was built with. It posts empty
 * message 100 to that activity's handler and reads no response data itself.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityProductListCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ActivityBaseProductList activity;

	ActivityProductListCallback(ActivityBaseProductList paramActivityBaseProductList) {
		activity = paramActivityBaseProductList;
	}

	@Override
   public final void callBack() {
      // When a Robust patch handles this call, isSupported is true and the original body below is
      // skipped.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2997, new Class[0], Void.TYPE).isSupported) {
    	  return;
      }
	   this.activity.handler.sendEmptyMessage(100);
   }
}
