package com.dangdang.buy2.legendfunny.data;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes a finished share straight to the share popup held by the owning ShareHelper. The content is
 * not changed on the way.
 */
public final class ShareListener implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ShareHelper owner;

    ShareListener(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onShared(ShareContent content) {
        // When PatchProxy reports the call as handled, the forwarding below is skipped.
        if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 14595, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        this.owner.shareDialog.setShareInfo(content);
    }
}
