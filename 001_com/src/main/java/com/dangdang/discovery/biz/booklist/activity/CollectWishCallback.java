/*
 * Handles the reply to an add-to-wishlist request for one search-result book. On success it marks
 * the book as wished, raises its count, redraws that one row and broadcasts the new state over
 * EventBus. On failure it shows the server's error message in a toast. Nothing happens once the
 * activity is no longer alive.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorBookList;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CollectWishCallback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final BookListSearchResultActivity activity;
  final AddWishRequest request;
  final BookSearchFloorBookList book;

  CollectWishCallback(BookListSearchResultActivity activity, AddWishRequest request, BookSearchFloorBookList book)
  {
    this.activity = activity;
    this.request = request;
    this.book = book;
  }
  
  @Override
  public final void callBack()
  {
    // If a Robust patch takes over this method through PatchProxy, the method returns here without
    // running the original body.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26161, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if (BookListSearchResultActivity.isActivityAliveFor(this.activity))
    {
      if (this.request.getErrorCode() == 0)
      {
        this.book.is_wish = "1";
        // The count is raised locally rather than read back from the reply, so a count of 7
        // becomes 8, and that same 8 is sent below as collectCount.
        this.book.wish_num += 1;
        // Only the row at book.position is rebound, so that field must match the adapter index, or
        // a different row redraws.
        this.activity.adapter.notifyItemChanged(this.book.position, "");
        CollectBookList collectBookList = new CollectBookList();
        collectBookList.bookId = this.book.book_id;
        collectBookList.is_wish = 1;
        collectBookList.collectCount = this.book.wish_num;
        // Screens that subscribe to CollectBookList can update their copy of the same book without
        // making another request.
        EventBus.getDefault().post(collectBookList);
        return;
      }
      ToastManager.getInstance(this.activity.mContext).showText(this.request.getErrorMsg());
    }
  }
}
