/*
 * Completion callback for PkDetailPresenter.submitVote: a response that passes checkResponse
 * delivers its result to the listener's onSuccess, which swaps the choose icons for the vote bar,
 * while a failing one calls no listener.
 */
package com.dangdang.discovery.biz.function.pk.presenter;

import com.dangdang.discovery.biz.function.pk.dialog2.ChooseSideRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * PK投票提交回调
 */
public final class PkVoteSubmitCallback implements ApiRequest2.RequestCallback {

  public static ChangeQuickRedirect patchRedirect;
  final PkDetailPresenter presenter;
  final ChooseSideRequest request;

  PkVoteSubmitCallback(PkDetailPresenter presenter, ChooseSideRequest request) {
    this.presenter = presenter;
    this.request = request;
  }

  @Override
  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31001, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    if (request.checkResponse()) {
      presenter.listener.onSuccess(request.getResult());
    }
  }
}
