/*
 * Handles the server reply to a delete-book-list request. If the adapter's deleteRequest passes
 * its response check, it posts a DeleteCreateBookList event on the default EventBus, marked
 * successful and carrying the row position captured at construction, then shows a success toast.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import com.dangdang.discovery.biz.booklist.model.DeleteCreateBookList;
import com.dangdang.request.ApiRequest2;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class DeleteBookListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row index fixed when the delete was requested. It is posted unchanged, so it refers to the
     * row as it stood at that moment.
     */
    final int position;
    final BookListSquareAdapter adapter;

    DeleteBookListCallback(BookListSquareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30575, new Class[0], void.class).isSupported) {
            return;
        }
        // On a failed check nothing is posted and no toast appears.
        if (adapter.deleteRequest.checkResponse()) {
            DeleteCreateBookList deleteBookList = new DeleteCreateBookList();
            deleteBookList.deleteSuccess = true;
            deleteBookList.deletePosition = position;
            EventBus.getDefault().post(deleteBookList);
            ToastManager.getInstance(adapter.context).showToast("删除书单成功");
        }
    }
}
