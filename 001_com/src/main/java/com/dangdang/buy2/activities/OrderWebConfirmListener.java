/*
 * Dialog button handler that, on any button press, calls resetDownloadService on the web activity
 * reached through the stored web view client.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderWebConfirmListener implements DialogInterface.OnClickListener {

    final OrderWebViewClient webClient;

    OrderWebConfirmListener(OrderWebViewClient client) {
        super();
        this.webClient = client;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When PatchProxy reports the click as supported via patchRedirect, resetDownloadService
        // is not called.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 4754, new Class[]{
                DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        webClient.webActivity.resetDownloadService();
    }
}
