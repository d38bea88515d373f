/*
 * Refresh callback that asks the message-center fragment to request its data again.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageCenterRefreshListener implements Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyMessageCenterNewFragment fragment;

    MessageCenterRefreshListener(MyMessageCenterNewFragment myMessageCenterNewFragment) {
        this.fragment = myMessageCenterNewFragment;
    }

    @Override // com.dangdang.buy2.widget.Callback2
    public final void call() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No state is reset here, unlike the retry button, which calls access$12400 before
        // requestData.
        this.fragment.requestData();
    }
}
