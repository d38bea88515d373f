/*
 * Sends the two requests behind the PK detail page for one pkId and reports back through a
 * PkStateListener. loadDetail issues a DetailPageRequest with loading and toast off and hands
 * completion to PkDetailLoadCallback. submitVote logs a vote event, then issues a
 * ChooseSideRequest with loading and toast on, completed by PkVoteSubmitCallback. setListener must
 * run before either call, since isBlocked silently drops requests while the context, the pkId or
 * the listener is missing.
 */
package com.dangdang.discovery.biz.function.pk.presenter;

import android.content.Context;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.function.pk.dialog2.ChooseSideRequest;
import com.dangdang.discovery.biz.function.pk.dialog2.DetailPageRequest;
import com.dangdang.discovery.biz.function.pk.listener.PkDetailListener;
import com.dangdang.discovery.biz.function.pk.model.PkDetail;
import com.dangdang.discovery.biz.function.pk.model.PkSummary;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * PK详情presenter
 */
public final class PkDetailPresenter {

  public static ChangeQuickRedirect patchRedirect;

  /** 上下文 */
  private Context context;

  /** PK id */
  private String pkId;

  /** 监听 */
  PkDetailListener.PkStateListener<PkDetail, PkSummary> listener = null;

  public PkDetailPresenter(Context context, String pkId) {
    this.context = context;
    this.pkId = pkId;
  }

  /**
   * 设置监听
   */
  public final void setListener(PkDetailListener.PkStateListener<PkDetail, PkSummary> listener) {
    this.listener = listener;
  }

  /**
   * 获取pk详情
   */
  public final void loadDetail() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30997, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    if (isBlocked()) {
      return;
    }

    // A new request object per call; the callback keeps it to read checkResponse and the result.
    final DetailPageRequest request = new DetailPageRequest(context, pkId);
    request.setShowLoading(false);
    request.setShowToast(false);
    request.asyncJsonRequest(new PkDetailLoadCallback(this, request));
  }

  /**
   * 提交投票
   */
  public final void submitVote(String chooseSide) {
    if (PatchProxy
        .proxy(new Object[] { chooseSide }, this, patchRedirect, false, 30998, new Class[] { String.class }, Void.TYPE).isSupported) {
      return;
    }

    if (isBlocked()) {
      return;
    }

    // The event text takes the form pkid=<id>#side=<side>, e.g. pkid=7#side=left.
    AppLogger.logEvent(context, 2504, 7035,
        "pkid=" + pkId + "#side=" + chooseSide);

    final ChooseSideRequest request = new ChooseSideRequest(context, pkId, chooseSide);
    request.setShowLoading(true);
    request.setShowToast(true);
    request.asyncJsonRequest(new PkVoteSubmitCallback(this, request));
  }

  /**
   * 是否终止
   */
  private boolean isBlocked() {
    // A patch can decide the blocking result outright.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30999, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    // Any single missing input blocks: a null context, an empty pkId or a null listener each
    // return true.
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
