/*
 * Result callback for the cancel-collect request started in cancelCollectBookList. On a good
 * response it broadcasts a CollectBookList event that marks the list as not collected, with a
 * count one lower, and then shows a success toast.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import com.dangdang.request.ApiRequest2;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class RichBookListSquareAdapter$13 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;
    final BookListTheme book;

    RichBookListSquareAdapter$13(RichBookListSquareAdapter paramRichBookListSquareAdapter, BookListTheme paramBookListTheme) {
        adapter = paramRichBookListSquareAdapter;
        book = paramBookListTheme;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.adapter.mCancelCollectBookListOperate.checkResponse()) {
            // wish_num is a string and must parse as an int, or Integer.valueOf throws
            // NumberFormatException. For "5" the posted collectCount is 4. The book's own wish_num
            // and is_wish are not changed here; only the event carries the new values.
            int i = Integer.valueOf(this.book.wish_num);
            CollectBookList localCollectBookList = new CollectBookList();
            localCollectBookList.bookId = this.book.book_id;
            localCollectBookList.is_wish = 0;
            localCollectBookList.collectCount = (i - 1);
            EventBus.getDefault().post(localCollectBookList);
            ToastManager.with(this.adapter.mContext).show("取消收藏书单成功");
        }
    }
}
