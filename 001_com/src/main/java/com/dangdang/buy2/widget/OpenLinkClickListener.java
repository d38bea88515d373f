/*
 * Positive-button listener for the reader-app dialog from CmsWebViewClient: it dismisses the
 * dialog and then routes the captured ddreader URL through UrlDispatcher with the client's
 * CmsWebView context.
 */
package com.dangdang.buy2.widget;

import android.content.DialogInterface;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OpenLinkClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The instance var.
     */
    final CmsWebViewClient webViewClient;

    /**
     * The URL.
     */
    final String url;

    /**
     * Instantiates a new open link click listener.
     *
     * @param webViewClient the web view client
     * @param url the URL
     */
    OpenLinkClickListener(CmsWebViewClient webViewClient, String url) {
        this.webViewClient = webViewClient;
        // The URL is fixed at construction, so each dialog opens the link it was built for.
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 20755, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Dismissing before routing means the dialog is already closed even if routing throws.
        dialogInterface.dismiss();
        UrlDispatcher.getInstance().route(webViewClient.cmsWebView.context, url).open();
    }
}
