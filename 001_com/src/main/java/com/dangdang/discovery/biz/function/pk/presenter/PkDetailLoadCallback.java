/*
 * Completion callback for the request started by PkDetailPresenter.loadDetail: a response that
 * passes checkResponse hands its result to the listener's onFailure, which renders the page, and
 * any other response calls onFinish, which shows the error layout.
 */
package com.dangdang.discovery.biz.function.pk.presenter;

import com.dangdang.discovery.biz.function.pk.dialog2.DetailPageRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * PK详情获取回调
 */
public final class PkDetailLoadCallback implements ApiRequest2.RequestCallback {

  public static ChangeQuickRedirect patchRedirect;
  final PkDetailPresenter presenter;
  final DetailPageRequest request;

  PkDetailLoadCallback(PkDetailPresenter presenter, DetailPageRequest request) {
    this.presenter = presenter;
    this.request = request;
  }

  @Override
  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31000, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    if (request.checkResponse()) {
      // The listener is read when the response arrives; loadDetail sends the request only while it
      // is non-null.
      presenter.listener.onFailure(request.getResult());
    } else {
      presenter.listener.onFinish();
    }
  }
}
