/*
 * Completes an add-wish request for a book list in BookListOtherListActivity. On success it finds
 * the adapter item whose theme has the given book id and posts a CollectBookList event marking it
 * wished, with the count raised by one. On failure it toasts the server's error message.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

public final class CollectCallback
  implements RequestCallback2
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListOtherListActivity activity;
  final AddWishRequest response;
  final String bookId;

  CollectCallback(BookListOtherListActivity paramBookListOtherListActivity, AddWishRequest paramAddWishRequest, String paramString)
  {
    this.activity = paramBookListOtherListActivity;
    this.response = paramAddWishRequest;
    this.bookId = paramString;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26114, new Class[0], Void.TYPE).isSupported)
      return;
    // Error code 0 means success, and any other code shows the response's own message.
    if (this.response.getErrorCode() == 0)
    {
      for (Iterator localIterator = this.activity.adapter.h_().iterator(); localIterator.hasNext(); )
      {
        SquareModel localSquareModel = (SquareModel)localIterator.next();
        BookListTheme localBookListTheme = localSquareModel.theme;
        // Items without a theme are skipped, and the loop stops at the first match. No event is
        // posted if the book id is absent.
        if ((localBookListTheme != null) && (localBookListTheme.book_id.equals(this.bookId)))
        {
          // wish_num must be numeric; "8" yields a posted count of 9, computed from the cached
          // theme without changing the adapter item.
          int i = Integer.valueOf(localBookListTheme.wish_num);
          CollectBookList localCollectBookList = new CollectBookList();
          localCollectBookList.bookId = localBookListTheme.book_id;
          localCollectBookList.is_wish = 1;
          localCollectBookList.collectCount = (i + 1);
          EventBus.getDefault().post(localCollectBookList);
          return;
        }
      }
      return;
    }
    ToastManager.getInstance(this.activity.getApplicationContext()).showText(this.response.getErrorMsg());
  }
}
