/*
 * Handles the reply to a cancel-wish request made from a BookListTypeFragment. On success it finds
 * the first adapter item whose theme has the cancelled book id and posts a CollectBookList event
 * on the default EventBus, with is_wish 0 and the cached wish count lowered by one. Nothing in the
 * adapter is changed here; the event is the only output on success. On failure it shows a fixed
 * failure message, using the fragment's activity as the toast's context.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

public final class CancelWishTypeCallback implements RequestCallback {
    /**
     * The Quick redirect.
     */
    public static ChangeQuickRedirect quickRedirect;
    final BookListTypeFragment fragment;
    final CancelWishRequest request;
    final String bookId;

    CancelWishTypeCallback(BookListTypeFragment fragment, CancelWishRequest request, String bookId) {
        this.fragment = fragment;
        this.request = request;
        this.bookId = bookId;
    }

    @Override
    public final void callBack() {
        // If the proxy result reports isSupported, the body is skipped and no event or toast
        // follows.
        if (!PatchProxy.proxy(new Object[0],this,quickRedirect,false,30625,new Class[0], Void.TYPE ).isSupported) {
            if (this.request.getErrorCode() == 0) {
                // Stops at the first matching theme; items without a theme are passed over, and no
                // match means the callback ends silently.
                for (Iterator iterator = this.fragment.adapter.getData().iterator(); iterator.hasNext();) {
                    SquareModel model = (SquareModel) iterator.next();
                    if (model.theme != null) {
                        BookListTheme bookListTheme = model.theme;
                        if (bookListTheme.book_id.equals(this.bookId)) {
                            CollectBookList event = new CollectBookList();
                            event.bookId = bookListTheme.book_id;
                            event.is_wish = 0;
                            // wish_num must parse as a decimal integer, and the count comes from
                            // the cached theme: "8" is posted as 7.
                            event.collectCount = Integer.valueOf(bookListTheme.wish_num).intValue() - 1;
                            EventBus.getDefault().post(event);
                            return;
                        }
                    }
                }
                return;
            }
            // getActivity() is used for the context here, where the MyCollected and MyCreate
            // variants use the fragment's mContext field.
            ToastManager.getInstance(this.fragment.getActivity()).showToast("取消收藏失败");
        }
    }
}
