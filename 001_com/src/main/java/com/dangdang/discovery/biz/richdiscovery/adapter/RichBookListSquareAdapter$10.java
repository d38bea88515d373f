/*
 * Callback for the delete request started by RichBookListSquareAdapter.deleteBookList. On a good
 * response it posts a DeleteCreateBookList event carrying the list's adapter position and shows a
 * success toast.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import com.dangdang.request.ApiRequest2;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.DeleteCreateBookList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class RichBookListSquareAdapter$10 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;
    /**
     * Adapter position passed through from deleteBookList; subscribers receive it as
     * deletePosition.
     */
    final int position;

    RichBookListSquareAdapter$10(RichBookListSquareAdapter paramRichBookListSquareAdapter, int paramInt) {
        adapter = paramRichBookListSquareAdapter;
        position = paramInt;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the adapter's shared request field, which deleteBookList creates once and reuses.
        // On a failed response nothing is posted and no toast appears.
        if (this.adapter.mDeleteBookListOperate.checkResponse()) {
            DeleteCreateBookList localDeleteCreateBookList = new DeleteCreateBookList();
            localDeleteCreateBookList.deleteSuccess = true;
            localDeleteCreateBookList.deletePosition = this.position;
            EventBus.getDefault().post(localDeleteCreateBookList);
            ToastManager.with(this.adapter.mContext).show("删除书单成功");
        }
    }
}
