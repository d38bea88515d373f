/*
 * Completion callback for PkVotePresenter.submitVote: only when the ChooseSideRequest passes
 * checkResponse is its result passed to the presenter's ResultListener2 through onResult; a
 * failing response reaches no listener.
 */
package com.dangdang.discovery.biz.function.pk.presenter;

import com.dangdang.discovery.biz.function.pk.dialog2.ChooseSideRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * PK提交投票回调
 */
public final class PkVoteCallback implements ApiRequest2.RequestCallback {

  public static ChangeQuickRedirect patchRedirect;
  final PkVotePresenter presenter;
  final ChooseSideRequest request;

  PkVoteCallback(PkVotePresenter presenter, ChooseSideRequest request) {
    this.presenter = presenter;
    this.request = request;
  }

  @Override
  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30996, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    if (request.checkResponse()) {
      presenter.listener.onResult(request.getResult());
    }
  }
}
