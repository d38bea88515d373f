/*
 * Handles each loaded page of the guess list. It first tells the activity's handler the load
 * ended. On a good response it either shows the error layout for a retry-search result, or appends
 * the page to guessEntities and updates paging and the footer. It then loads recommendations or
 * appends a no-more item. A failed response shows the error layout. The flags loadingMore, hasMore
 * and firstLoad live on the activity and steer each page.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback of the guess list request.
 */
public final class GuessUFindLoadCallback
  implements ApiRequest.RequestCallback2
{

  final GuessUFindActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  @Override public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3509, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Sent before any check, so it goes out even if the activity was already destroyed.
    activity.handler.sendEmptyMessage(273);
    if (activity.uploadTask.checkResponseAndShowMsg()) {//网络请求正常
      if (activity.destroyed) {
        return;
      }
      // 服务器异常
      if (activity.uploadTask.isRetrySearch) {
        activity.visibleErrorLayout(R.string.server_unable01, R.drawable.loading_error01);
      } else {
        // 重置正在加载标记
        activity.loadingMore = false;
        // 猜你喜欢数据
        if (null != activity.uploadTask.guessItems) {
          // 首次加载且有数据
          if (activity.uploadTask.guessItems.size() > 0 && activity.firstLoad) {
            activity.dismissErrorLayout();
          }
          // 第一次请求
          if (activity.firstLoad) {
            if (activity.footPrintShown) {
              activity.setTipVisibility(View.GONE);
            } else {
              activity.setTipVisibility(View.VISIBLE);
            }
          }

          // Fewer than 10 items means the last page, so the footer is removed and hasMore is
          // cleared. A full page (for example 10 items) advances uploadPage and keeps the footer.
          if (activity.uploadTask.guessItems.size() < 10) {
            activity.guessAdapter.removeFooterView();
            activity.hasMore = false;
          } else {
            activity.uploadPage += 1;
            activity.setPageIndicator(activity.uploadPage, 0);
            // This check keeps later pages from adding a second footer.
            if (!activity.guessAdapter.hasFooterView()) {
              activity.guessAdapter.addFooterView(activity.footerView);
            }
            activity.hasMore = true;
          }
          // Items accumulate across pages. lastPage holds the running item count, not a page
          // number.
          activity.guessEntities.addAll(activity.uploadTask.guessItems);
          activity.lastPage = activity.guessEntities.size();
          activity.guessAdapter.replaceAll(activity.guessEntities);
          activity.guessAdapter.notifyDataSetChanged();
        }
        // 是否没有更多
        if (activity.uploadTask.isNeedRecommend) {
          activity.guessAdapter.removeFooterView();
          activity.loadRecommend();
        } else if (!activity.hasMore) {
          activity.addNoMoreDataItem();
        }
      }
    } else {
      if (activity.destroyed) {
        return;
      }
      activity.visibleErrorLayout(R.string.server_unable01, R.drawable.loading_error01);
    }
  }

  GuessUFindLoadCallback(GuessUFindActivity activity) {
    this.activity = activity;
  }
}
