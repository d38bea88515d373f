/*
 * Handles the reply to the message check by passing the unread count and the new-message flag to
 * the presenter's view.
 */
package com.dangdang.buy2.categories.presenter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CacheResponseCallback implements ApiRequest.RequestCallback2 {public static ChangeQuickRedirect patchRedirect;
    final CategoryPresenterImpl presenter;
    final MessageCheckRequest request;
    CacheResponseCallback(CategoryPresenterImpl presenter, MessageCheckRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7904, new Class[0], void.class).isSupported) {return;}
        // The view becomes null after detachView(), so a reply that arrives after the screen is
        // gone is dropped.
        if (presenter.view == null) return;
        // When the response check fails, no view call is made.
        if(request.checkResponse()) {
            presenter.view.showNotice(request.newMessageCount, request.hasNewMessage);
        }
    }
}
