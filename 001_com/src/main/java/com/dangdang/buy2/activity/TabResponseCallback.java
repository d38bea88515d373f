/*
 * Callback for a CartCountRequest: when the request finishes and the tab activity is not
 * finishing, it posts a TabResponseRunnable built from this callback, which carries the request
 * and the activity, to the activity's handler.
 */
package com.dangdang.buy2.activity;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CartCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabResponseCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect patchRedirect;
  final CartCountRequest request;
  final ActivityMainTab tab;
  
  TabResponseCallback(ActivityMainTab activityMainTab, CartCountRequest cartCountRequest)
  {
    this.tab = activityMainTab;
    this.request = cartCountRequest;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5982, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // A finishing activity is skipped so no UI work is queued for a screen being torn down.
    if (this.tab.isFinishing()) {
      return;
    }
    // The work runs later on the handler's thread, not inside the request callback.
    this.tab.handler.post(new TabResponseRunnable(this));
  }
}
