/*
 * Receives the book search reply for BookListSearchResultActivity. It ends the loading state
 * first. A live activity then gets either the parsed search model or a toast with the error
 * message.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.request.BookSearchRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchFloorCallback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final BookListSearchResultActivity activity;
  final BookSearchRequest request;

  SearchFloorCallback(BookListSearchResultActivity activity, BookSearchRequest request)
  {
    this.activity = activity;
    this.request = request;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26159, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // This call comes before the liveness check, so loading is ended even when the result is then
    // dropped.
    BookListSearchResultActivity.finishLoading(this.activity);
    // When isActivityAliveFor returns false, the reply is dropped without any toast.
    if (BookListSearchResultActivity.isActivityAliveFor(this.activity))
    {
      // If checkResponse fails, the search model is not passed on, and only the error message is
      // shown.
      if (this.request.checkResponse())
      {
        BookListSearchResultActivity.onSearchResultFor(this.activity, this.request.getSearchModel());
        return;
      }
      ToastManager.getInstance(this.activity).showText(this.request.getErrorMsg());
    }
  }
}
