package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.request.ApiRequest;

public final class WriteBookSubmitCallBack implements ApiRequest.RequestCallback2 {

    final WriteBookBuyActivity activity;

    WriteBookSubmitCallBack(WriteBookBuyActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After a send, paging is reset and messageAdapter.clear runs before loadMessages, so the
        // reload starts from reset paging.
        activity.resetPaging();
        activity.messageAdapter.clear();
        activity.loadMessages();
    }


    public static ChangeQuickRedirect patchRedirect;
}
