/*
 * Completes a wish (collect) action for one book list in the search results. On success it marks
 * the item as wished, raises its count and redraws only that row. It also posts a CollectBookList
 * event on EventBus, so subscribers such as ProductBookListActivity's onEventMainThread handler
 * can update the same book list.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorBookList;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class WishCallback
    implements com.dangdang.request.ApiRequest2.RequestCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final BookListSearchResultActivity activity;
    final BookSearchFloorBookList book;
    final AddWishRequest wishRequest;

    WishCallback(BookListSearchResultActivity booklistsearchresultactivity, AddWishRequest addwishrequest, BookSearchFloorBookList floorbooklist)
    {
        activity = booklistsearchresultactivity;
        wishRequest = addwishrequest;
        book = floorbooklist;
    }

    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30431, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Nothing happens when access$14000 returns false, not even an error toast.
        if(BookListSearchResultActivity.access$14000(activity))
        {
            // An error code of 0 counts as success; any other code shows the request's error
            // message.
            if(wishRequest.getErrorCode() == 0)
            {
                book.is_wish = "1";
                book.wish_num = book.wish_num + 1;
                // Passing a non-null payload to notifyItemChanged asks for a partial rebind of the
                // row at book.position rather than a full one.
                activity.resultAdapter.notifyItemChanged(book.position, "");
                CollectBookList collectbooklist = new CollectBookList();
                collectbooklist.bookId = book.book_id;
                collectbooklist.is_wish = 1;
                collectbooklist.collectCount = book.wish_num;
                EventBus.getDefault().post(collectbooklist);
                return;
            }
            ToastManager.getInstance(activity.mContext).showToast(wishRequest.getErrorMsg());
            return;
        } else
        {
            return;
        }
    }
}
