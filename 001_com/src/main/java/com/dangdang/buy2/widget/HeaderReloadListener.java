/*
 * Item event callback that ignores the event code and item and, for every event, posts a
 * HeaderReloadTask to its header, so the data request runs from a posted task rather than inside
 * the event call itself.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.listener.ItemEventCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 刷新监听
 */
public final class HeaderReloadListener implements ItemEventCallback {
    final IndexViewHeader header;

    HeaderReloadListener(IndexViewHeader header) {
        super();
        this.header = header;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemEvent(int eventCode, Object item) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(eventCode), item}, this, changeQuickRedirect, false, 21335, new Class[] { Integer.TYPE, Object.class }, Void.TYPE).isSupported) {
            return;
        }
        this.header.post(new HeaderReloadTask(this));
    }
}
