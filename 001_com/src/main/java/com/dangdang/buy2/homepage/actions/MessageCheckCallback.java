/*
 * When the response check passes, shows the new message count from a message check request through
 * the click handler's action view.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageCheckCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MessageCheckRequest request;
    final CommunityClickHandler clickHandler;

    MessageCheckCallback(CommunityClickHandler clickHandler, MessageCheckRequest request) {
        this.clickHandler = clickHandler;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // No detached check is made here. A reply that fails the response check shows nothing and
        // reports no error.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12249, new Class[0], Void.TYPE).isSupported && this.request.checkResponse()) {
            this.clickHandler.actionView.showMessageCount(this.request.newMessageCount);
        }
    }
}
