/*
 * Handles the reply of the CaiPiao config request by storing the config on the activity, then
 * either calling onDataLoaded or taking the activity's static access$11800 path.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CaiPiaoConfigRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoDataCallback implements ApiRequest2.RequestCallback {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CaiPiaoActivity activity;
  final CaiPiaoConfigRequest response;

  CaiPiaoDataCallback(CaiPiaoActivity paramCaiPiaoActivity, CaiPiaoConfigRequest paramApiResponse) {
    activity = paramCaiPiaoActivity;
    response = paramApiResponse;
  }

  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3644,
        new Class[0], Void.TYPE).isSupported)
      return;
    int i = response.getErrorCode();
    // caiPiaoData is overwritten before the check, so after a failed reply it holds whatever
    // getConfig returned.
    activity.caiPiaoData = response.getConfig();
    // Success needs both error code 0 and a non-null config; if either fails, access$11800 is
    // called.
    if ((i == 0) && (activity.caiPiaoData != null)) {
      activity.onDataLoaded();
      return;
    }
    CaiPiaoActivity.access$11800();
  }
}
