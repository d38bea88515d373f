/*
 * Receives the completion of the message-center list request and picks which message to post to
 * the fragment's handler, based on the reply and on what the adapter already holds; the handler
 * does the actual UI update.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageCenterLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyMessageCenterNewFragment fragment;

    MessageCenterLoadCallback(MyMessageCenterNewFragment myMessageCenterNewFragment) {
        this.fragment = myMessageCenterNewFragment;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A good reply with at least one message posts 0. Otherwise 2 is posted only when the
        // adapter is empty, so rows already shown are kept: a failed refresh with 3 rows on screen
        // still posts 0.
        if (this.fragment.dataRequest.checkResponse() && this.fragment.dataRequest.getMessageList() != null && this.fragment.dataRequest.getMessageList().size() != 0) {
            this.fragment.handler.sendEmptyMessage(0);
        } else if (this.fragment.messageAdapter.getData().size() == 0) {
            this.fragment.handler.sendEmptyMessage(2);
        } else {
            this.fragment.handler.sendEmptyMessage(0);
        }
    }
}
