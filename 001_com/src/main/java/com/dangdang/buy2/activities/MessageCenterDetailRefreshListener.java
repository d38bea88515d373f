/*
 * Callback2 that reloads MyMessageCenterDetailActivity's messages through loadMessages each time
 * call fires, unless PatchProxy reports that a patched version handled it.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageCenterDetailRefreshListener implements com.dangdang.buy2.widget.Callback2 {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
    final MyMessageCenterDetailActivity activity;

    MessageCenterDetailRefreshListener(MyMessageCenterDetailActivity my_message_center_detail_activity) 
	{
	    super();
		this.activity = my_message_center_detail_activity;
	}

    @Override
    public final void call() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3891, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
		// This class does no debouncing, so every call starts a new load.
		this.activity.loadMessages();
	}
}
