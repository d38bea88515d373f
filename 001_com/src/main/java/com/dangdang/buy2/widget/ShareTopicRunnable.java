package com.dangdang.buy2.widget;

import com.dangdang.buy2.activities.ActivityCMSTopic;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareTopicRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The instance var.
     */
    final CmsWebView.InJavaScriptLocalObj jsObject;
    /**
     * The share URL.
     */
    final String shareUrl;

    /**
     * Instantiates a new share topic runnable.
     *
     * @param jSONObject the JS object
     * @param str        the share URL
     */
    ShareTopicRunnable(CmsWebView.InJavaScriptLocalObj jSONObject, String str) {
        this.jsObject = jSONObject;
        this.shareUrl = str;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((ActivityCMSTopic) this.jsObject.cmsWebView.context).parseShareParams(this.shareUrl);
    }
}
