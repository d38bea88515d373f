/*
 * Receives the result of the dialog opened by ProductShareListener and, for qualifying channels,
 * asks the share tab to query its share status.
 */
package com.dangdang.buy2.magicproduct.mode;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareResultCallback implements ResultCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductShareListener listener;


    ShareResultCallback(ProductShareListener listener) {
        this.listener = listener;
    }

    @Override
    public final void callback(@Nullable Object data, int code) {
        // The cast runs before the proxy call, so data that is not a String throws
        // ClassCastException here, while null passes through as a null channel.
        String channel = (String) data;
        if (PatchProxy.proxy(new Object[]{channel, code}, this, changeQuickRedirect, false, 19235, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Reaches the share tab through the listener that created this callback.
        boolean sharable = listener.tab.isWeixinChannel(channel);
        if (sharable && listener.tab.isShareEligible("3")) {
            listener.tab.queryShareStatus();
        }
    }
}
