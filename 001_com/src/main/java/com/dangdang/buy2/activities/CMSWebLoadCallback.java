/*
 * Request callback that does no work of its own. It posts an empty message 101 to the activity's
 * handler, which moves the handling of the result onto that handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CMSWebLoadCallback implements RequestCallback2 {
  public static ChangeQuickRedirect patchRedirect;
  final CMSWebActivity activity;

  CMSWebLoadCallback(CMSWebActivity paramCMSWebActivity) {
    this.activity = paramCMSWebActivity;
  }

  @Override
  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2500, new Class[0], Void.TYPE).isSupported)
      return;
    this.activity.handler.sendEmptyMessage(101);
  }
}
