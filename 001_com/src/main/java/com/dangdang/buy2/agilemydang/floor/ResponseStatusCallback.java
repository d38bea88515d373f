/*
 * Records the new message count from a MessageCheckRequest in the presenter's view repository once
 * the request completes, then calls the presenter's hide hook.
 */
package com.dangdang.buy2.agilemydang.floor;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResponseStatusCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final MyDangPresenter holder;
    final MessageCheckRequest response;

    ResponseStatusCallback(MyDangPresenter holder, MessageCheckRequest response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // Only a call handled by the redirect skips the hide hook; no view validity check runs
        // before the repository is touched.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check leaves the old messageCount, and the presenter's hide hook fires in both
        // cases.
        if (response.checkResponse()) {
            holder.view.getRepository().messageCount = response.newMessageCount;
        }
        holder.view.getPresenter().hide();
    }
}
