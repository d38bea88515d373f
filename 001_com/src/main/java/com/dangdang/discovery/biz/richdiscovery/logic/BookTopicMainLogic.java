/*
 * Fetches the header data for one book topic, identified by combineId, and passes the parsed model
 * to the notify interface. getTopicData builds a BookTopicOperate that shows a loading indicator
 * but no toasts. Its callback forwards the model only when checkResponse passes, so on failure
 * nothing reaches the view.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import com.dangdang.discovery.biz.richdiscovery.notify.IBookTopicNotify;
import com.dangdang.discovery.biz.richdiscovery.operate.BookTopicOperate;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookTopicMainLogic {
    public static ChangeQuickRedirect changeQuickRedirect;
    IBookTopicNotify mBookTopicNotify;

    public BookTopicMainLogic(IBookTopicNotify mBookTopicNotify) {
        this.mBookTopicNotify = mBookTopicNotify;
    }

    public void getTopicData(final String combineId) {
        if (PatchProxy.proxy(new Object[]{combineId}, this, changeQuickRedirect, false, 32328, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        final BookTopicOperate operate = new BookTopicOperate(mBookTopicNotify.getContext());
        // Unlike the tab list requests, this one shows the loading indicator while it runs.
        operate.setShowLoading(true);
        operate.setShowToast(false);
        operate.setCombineId(combineId);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32329, new Class[0], Void.TYPE).isSupported)
                    return;
                if (operate.checkResponse()) {
                    mBookTopicNotify.setTopicData(operate.getBookTopicModel());
                }
            }
        });
    }
}
