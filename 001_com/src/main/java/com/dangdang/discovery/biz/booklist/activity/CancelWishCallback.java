/*
 * Runs when a cancel-wish request started from BookListSearchResultActivity completes. The request
 * and the floor item are captured at construction, so the callback updates the same item the
 * request was made for. On error code 0 it lowers the item's wish count, clears is_wish, redraws
 * its adapter row and posts a CollectBookList on EventBus carrying the book id and the new count.
 * Any other code shows a toast.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorBookList;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CancelWishCallback
    implements ApiRequest2.RequestCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final BookListSearchResultActivity activity;
    final CancelWishRequest response;
    final BookSearchFloorBookList floorBookList;

    CancelWishCallback(BookListSearchResultActivity bookListSearchResultActivity, CancelWishRequest cancelWishRequest, BookSearchFloorBookList bookSearchFloorBookList)
    {
        activity = bookListSearchResultActivity;
        response = cancelWishRequest;
        floorBookList = bookSearchFloorBookList;
    }

    @Override
    public final void callBack()
    {
        // If a Robust patch handles this call, isSupported is true and none of the updates below
        // happen.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30432, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Nothing is updated unless isActivityAliveFor returns true for the activity.
        if (BookListSearchResultActivity.isActivityAliveFor(activity))
        {
            if (response.getErrorCode() == 0)
            {
                // For example, a wish_num of 5 becomes 4, and the CollectBookList below carries 4
                // as collectCount.
                floorBookList.wish_num = -1 + floorBookList.wish_num;
                floorBookList.is_wish = "0";
                // The non-null payload asks RecyclerView for a partial rebind of only the row at
                // floorBookList.position.
                activity.adapter.notifyItemChanged(floorBookList.position, "");
                CollectBookList collectBookList = new CollectBookList();
                collectBookList.bookId = floorBookList.book_id;
                collectBookList.is_wish = 0;
                collectBookList.collectCount = floorBookList.wish_num;
                EventBus.getDefault().post(collectBookList);
            } else
            {
                ToastManager.getInstance(activity.mContext).show("\u53D6\u6D88\u6536\u85CF\u5931\u8D25");
            }
        }
    }
}
