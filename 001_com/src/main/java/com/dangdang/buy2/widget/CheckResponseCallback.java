/*
 * Bridges a finished list request back to its CmsWebView: when checkResponseAndShowMsg accepts the
 * response, message 101 goes to the view's handler, which applies the parsed layout or theme; when
 * it returns false, nothing is posted.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The instance var.
     */
    final CmsWebView webView;

    /**
     * Instantiates a new check response callback.
     *
     * @param webView the web view
     */
    CheckResponseCallback(CmsWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void callBack() {
        // When the PatchProxy hook reports isSupported, a replacement body has already run, so the
        // original logic is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.webView.listRequest.checkResponseAndShowMsg(this.webView.context)) {
            this.webView.handler.sendEmptyMessage(101);
        }
    }
}
