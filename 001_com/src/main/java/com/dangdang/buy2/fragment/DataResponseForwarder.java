/*
 * Request callback that, once a DataResponse's request finishes, passes the response's cardId,
 * message and result on to the owning dialog's confirm listener.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.DataResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DataResponseForwarder implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final CardDialogClickListener owner;
    final DataResponse response;

    DataResponseForwarder(CardDialogClickListener owner, DataResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // The confirm listener is called only when the proxy did not take the call,
        // checkResponse() passes and a listener is set; otherwise nothing happens.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12600, new Class[0], Void.TYPE).isSupported && this.response.checkResponse() && owner.dialog.confirmListener != null) {
            owner.dialog.confirmListener.onConfirm(response.cardId, response.message, response.result);
        }
    }
}
