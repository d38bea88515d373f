/*
 * Submits a side choice for one pkId and reports the result to a ResultListener2 of PkSummary.
 * submitVote logs the vote event with its own codes, then sends a ChooseSideRequest with loading
 * and toast turned off, whose completion PkVoteCallback handles. openRoute hands a route string to
 * UrlDispatcher and opens it. setListener has to come before submitVote, because isBlocked drops
 * the call while context, pkId or listener is missing; openRoute has no such check.
 */
package com.dangdang.discovery.biz.function.pk.presenter;

import android.content.Context;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.function.pk.dialog2.ChooseSideRequest;
import com.dangdang.discovery.biz.function.pk.listener.PkResultListeners;
import com.dangdang.discovery.biz.function.pk.model.PkSummary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * PK投票presenter
 */
public final class PkVotePresenter {

  public static ChangeQuickRedirect patchRedirect;

  /** 上下文 */
  private Context context;

  /** PK id */
  private String pkId;

  /** 监听 */
  PkResultListeners.ResultListener2<PkSummary> listener = null;

  public PkVotePresenter(Context context, String pkId) {
    this.context = context;
    this.pkId = pkId;
  }

  /**
   * 设置监听
   */
  public final void setListener(PkResultListeners.ResultListener2<PkSummary> listener) {
    this.listener = listener;
  }

  /**
   * 提交投票
   */
  public final void submitVote(String side) {
    if (PatchProxy
        .proxy(new Object[] { side }, this, patchRedirect, false, 30993, new Class[] { String.class }, Void.TYPE).isSupported) {
      return;
    }

    if (isBlocked()) {
      return;
    }

    AppLogger.logEvent(context, 2106, 7035,
        "pkid=" + pkId + "#side=" + side);

    // Unlike the detail page's vote, no loading dialog or toast is requested here, so the
    // listener's onResult is the only feedback on success.
    final ChooseSideRequest request = new ChooseSideRequest(context, pkId, side);
    request.setShowLoading(false);
    request.setShowToast(false);
    request.asyncJsonRequest(new PkVoteCallback(this, request));
  }

  /**
   * 打开指定路由
   */
  public final void openRoute(String route) {
    if (PatchProxy
        .proxy(new Object[] { route }, this, patchRedirect, false, 30994, new Class[] { String.class }, Void.TYPE).isSupported) {
      return;
    }

    // Uses the stored context, with no blocking check.
    UrlDispatcher.getInstance().resolveAction(context, route).open();
  }

  /**
   * 是否终止
   */
  private boolean isBlocked() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30995, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    // A null context, an empty pkId or a null listener each block the vote.
    if (context == null) {
      return true;
    }

    if (StringUtils.isEmpty(pkId)) {
      return true;
    }

    if (listener == null) {
      return true;
    }

    return false;
  }
}
