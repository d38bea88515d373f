/*
 * Loads the next page of voice search results when the list stops scrolling at its end. It
 * compares the last visible position with the adapter count. It then either shows the footer,
 * advances pageIndex and calls loadMore, or removes the footer once pageIndex has reached
 * pageCount.
 */
package com.dangdang.buy2.search.voice;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滑动到底部时加载下一页
 */
public final class SearchVoiceResultScrollListener
  implements AbsListView.OnScrollListener
{
  public static ChangeQuickRedirect patchRedirect;
  final SearchVoiceResultActivity activity;

  SearchVoiceResultScrollListener(SearchVoiceResultActivity paramSearchVoiceResultActivity)
  {
    this.activity = paramSearchVoiceResultActivity;
  }

  @Override
  public final void onScrollStateChanged(AbsListView absListView, int state)
  {
    if (PatchProxy.proxy(new Object[]{absListView, state}, this, patchRedirect, false, 22351, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported)
      return;

    // With 20 items the positions run from 0 to 19, so the condition needs position 20 or more, a
    // row past the adapter's last item. Stops anywhere else do nothing.
    if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.activity.resultList.getLastVisiblePosition() >= this.activity.adapter.getCount()) {

      // 滑动到底部
      {
        // pageIndex is raised before loadMore runs. For example, page 2 and pageCount 3 loads page
        // 3; the next stop then shows no more.
        if (this.activity.pageIndex < this.activity.pageCount) {

          SearchVoiceResultActivity.showFooter(this.activity);
          this.activity.pageIndex += 1;
          SearchVoiceResultActivity.loadMore(this.activity);
        } else {
          // 没有更多
          SearchVoiceResultActivity.removeFooter(this.activity);
        }

      }
    }
  }

  /**
   * Scroll position changes are ignored; only a stop to idle can start a load.
   */
  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }
}
