/*
 * Message listener that logs each received string as an AppLogger event. The event's extra is
 * "index=2" followed by the message.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.listener.MessageListener;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrackingCallback implements MessageListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewMainFivePlus plus;

    TrackingCallback(IndexViewMainFivePlus indexViewMainFivePlus) {
        this.plus = indexViewMainFivePlus;
    }

    @Override // com.dangdang.buy2.listener.MessageListener
    public final void onMessage(String str) {
        if (!PatchProxy.proxy(new Object[]{str, null}, this, changeQuickRedirect, false, 25353, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            // String.valueOf turns a null message into "null", so concat never receives null. For
            // example, the message "5" gives the extra "index=25".
            AppLogger.logEventWithExtra(this.plus.context, 1002, 0, "", 0, "index=2".concat(String.valueOf(str)));
        }
    }
}
