/*
 * Handles the recommendation request shown when the guess list has no results. On a good response
 * it logs the event. If any recommendations came back, it appends them after the existing entries,
 * adds the no-more item and refreshes the adapter.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 处理无结果页推荐数据刷新.
 */
public final class GuessUFindNoResultCallback implements ApiRequest.RequestCallback2
{

  final GuessUFindActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  @Override public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3510, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }

    if (activity.destroyed) {
      return;
    }

    if (activity.guessRequest.checkResponseAndShowMsg()) {
      DebugLog.logEventDetailed(activity.mContext, activity.getPageID(),
          6403, "", "", 0,
          "model_name=mb_photo_noresult_reco");
      // With zero recommendations the list is left exactly as it was.
      if (activity.guessRequest.recommendItems.size() > 0) {
        activity.guessEntities.addAll(activity.guessRequest.recommendItems);
        activity.addNoMoreDataItem();
        activity.guessAdapter.replaceAll(activity.guessEntities);
        activity.guessAdapter.notifyDataSetChanged();
      }
    }
  }

  GuessUFindNoResultCallback(GuessUFindActivity activity) {
    this.activity = activity;
  }
}
