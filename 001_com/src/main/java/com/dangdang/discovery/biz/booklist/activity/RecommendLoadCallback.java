/*
 * Applies the recommendation response to the book-list detail screen once it arrives. It hands the
 * activity's itemCount and the recommendation block to the adapter, then may scroll to the end.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.text.TextUtils;

import com.dangdang.discovery.biz.booklist.request.BookListRecommendResponse;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendLoadCallback
  implements RequestCallback2
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListDetailsActivity activity;
  final BookListRecommendResponse response;

  RecommendLoadCallback(BookListDetailsActivity paramBookListDetailsActivity, BookListRecommendResponse paramBookListRecommendResponse)
  {
    this.activity = paramBookListDetailsActivity;
    this.response = paramBookListRecommendResponse;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26096, new Class[0], Void.TYPE).isSupported)
      return;
    // Recommendations are applied only when there are more than five. Five or fewer, or a missing
    // block, leaves the adapter untouched.
    if ((this.response.themeRecommend != null) && (this.response.themeRecommend.recommendList != null) && (this.response.themeRecommend.recommendList.size() > 5))
    {
      this.activity.adapter.setRecommendData(this.activity.itemCount, this.response.themeRecommend);
      // When replyTo is "1" the list jumps to its last item; with 30 items it scrolls to position
      // 29.
      if ((!TextUtils.isEmpty(this.activity.replyTo)) && (this.activity.replyTo.equals("1")))
        this.activity.recyclerView.scrollToPosition(-1 + this.activity.adapter.getItemCount());
    }
  }
}
