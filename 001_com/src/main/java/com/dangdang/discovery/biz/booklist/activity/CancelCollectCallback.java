/*
 * Completes a cancel-wish request for a book list in BookListOtherListActivity. On success it
 * finds the adapter item whose theme has the given book id and posts a CollectBookList event
 * marking it not wished, with the count lowered by one. On failure it shows a fixed toast.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

public final class CancelCollectCallback
  implements RequestCallback2
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListOtherListActivity activity;
  final CancelWishRequest response;
  final String bookId;

  CancelCollectCallback(BookListOtherListActivity paramBookListOtherListActivity, CancelWishRequest paramCancelWishRequest, String paramString)
  {
    this.activity = paramBookListOtherListActivity;
    this.response = paramCancelWishRequest;
    this.bookId = paramString;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26115, new Class[0], Void.TYPE).isSupported)
      return;
    // Error code 0 means success, and any other code goes to the toast below.
    if (this.response.getErrorCode() == 0)
    {
      for (Iterator localIterator = this.activity.adapter.h_().iterator(); localIterator.hasNext(); )
      {
        SquareModel localSquareModel = (SquareModel)localIterator.next();
        BookListTheme localBookListTheme = localSquareModel.theme;
        // Items without a theme are skipped, and the loop stops at the first match, so duplicate
        // book ids get a single event. When no item matches, nothing is posted.
        if ((localBookListTheme != null) && (localBookListTheme.book_id.equals(this.bookId)))
        {
          // wish_num must be numeric; "8" yields a posted count of 7. The count comes from the
          // cached theme, and the adapter items are not changed here.
          int i = Integer.valueOf(localBookListTheme.wish_num);
          CollectBookList localCollectBookList = new CollectBookList();
          localCollectBookList.bookId = localBookListTheme.book_id;
          localCollectBookList.is_wish = 0;
          localCollectBookList.collectCount = (i - 1);
          EventBus.getDefault().post(localCollectBookList);
          return;
        }
      }
      return;
    }
    ToastManager.getInstance(this.activity.getApplicationContext()).showText("取消收藏失败");
  }
}
