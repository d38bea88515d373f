/*
 * Consumes the 101 message posted by CheckResponseCallback and turns the parsed list response into
 * UI. In gift-list mode it applies the layout; otherwise it applies the theme, or falls back to an
 * offline toast and footer removal when no theme came back. refreshComplete runs after either
 * branch, so every 101 message ends the refresh state.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CmsMessageHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The instance var.
     */
    final CmsWebView webView;

    /**
     * Instantiates a new cms message handler.
     *
     * @param webView the web view
     */
    CmsMessageHandler(CmsWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 20762, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Messages with any other code are ignored.
        if (message.what == 101) {
            if (this.webView.giftListMode) {
                this.webView.applyLayout(this.webView.listRequest.getLayout());
            } else {
                this.webView.themeInfo = this.webView.listRequest.getTheme();
                // The toast appears only when the network is unavailable, so a null theme while
                // online passes without a message.
                if (this.webView.themeInfo == null) {
                    if (!NetworkUtils.isNetworkAvailable(this.webView.getContext())) {
                        ToastManager.showToast(this.webView.context, this.webView.netErrorText, 2000);
                    }
                    // Checking the footer count first avoids removing a footer that was never
                    // added or was already removed.
                    if (this.webView.listView.getFooterViewsCount() > 0) {
                        this.webView.listView.removeFooterView(this.webView.footerView);
                    }
                } else {
                    this.webView.applyThemeInfo(this.webView.themeInfo);
                }
            }
            this.webView.refreshComplete();
        }
    }
}
