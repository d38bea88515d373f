/*
 * Negative-button listener for the reader-app confirmation dialog built in
 * CmsWebViewClient.shouldOverrideUrlLoading; pressing it only dismisses the dialog, and the
 * ddreader URL stays unopened.
 */
package com.dangdang.buy2.widget;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The instance var.
     */
    final CmsWebViewClient webViewClient;

    /**
     * Instantiates a new dismiss dialog listener.
     *
     * @param webViewClient the web view client
     */
    DismissDialogListener(CmsWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A patched body, when present, replaces the dismiss.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 20754, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The button index i is not checked.
        dialogInterface.dismiss();
    }
}
