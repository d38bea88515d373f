/*
 * Callback for the config request. It stores the returned config data on the activity, then either
 * renders it or takes the static bad-request path.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.CaiPiaoConfigRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoLoadCallback implements RequestCallback2 {
  public static ChangeQuickRedirect patchRedirect;
  final CaiPiaoActivity activity;
  final CaiPiaoConfigRequest response;

  CaiPiaoLoadCallback(CaiPiaoActivity paramCaiPiaoActivity, CaiPiaoConfigRequest paramCaiPiaoConfigRequest) {
    this.activity = paramCaiPiaoActivity;
    this.response = paramCaiPiaoConfigRequest;
  }

  @Override
  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2520, new Class[0], Void.TYPE).isSupported)
      return;
    int i = this.response.getErrorCode();
    // The config data is assigned before the check. On failure the activity still holds whatever
    // the response returned, which may be null.
    this.activity.configData = this.response.getConfigData();
    if ((i != 0) || (this.activity.configData == null))
      CaiPiaoActivity.handleBadRequest();
    else
      this.activity.renderConfig();
  }
}
