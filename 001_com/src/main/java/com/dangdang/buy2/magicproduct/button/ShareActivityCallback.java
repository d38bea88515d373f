/*
 * Handles the reply to the share-activity status query. When the request's response check passes,
 * it sets the owning presenter's pending flag, which onStop turns into a one-time success toast. A
 * failed check leaves the flag as it was.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.product.comment.WeiMengShareRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareActivityCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final WeiMengShareRequest request;
    final ShareActivityPresenter owner;

    ShareActivityCallback(ShareActivityPresenter presenter, WeiMengShareRequest shareActivityRequest) {
        this.owner = presenter;
        this.request = shareActivityRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18918, new Class[0], Void.TYPE).isSupported && this.request.checkResponseAndShowMsg()) {
            this.owner.shareSuccessPending = true;
        }
    }
}
