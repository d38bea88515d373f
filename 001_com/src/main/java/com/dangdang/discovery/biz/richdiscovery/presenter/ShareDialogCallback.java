/*
 * Receives share content from the ShareRequest built for click tag 4 and passes it to the
 * handler's current share popup.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.business.share.ShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareDialogCallback implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ArticleClickHandler host;

    ShareDialogCallback(ArticleClickHandler host) {
        this.host = host;
    }

    @Override
    public final void onShared(ShareContent info) {
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 27821, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // When shareDialog is null the content is dropped. Otherwise it goes to whichever popup
        // the handler created last.
        if (host.shareDialog != null) {
            host.shareDialog.setShareInfo(info);
        }
    }
}
