/*
 * Receives share content on the popup share path and passes it to the activity's share popup. It
 * reaches the activity through the click listener that created it.
 */
package com.dangdang.buy2.cart;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.business.share.ShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 弹出窗口分享回调监听器，处理弹窗分享结果。
 *
 * @see CartShareActivity
 */
public final class PopupShareCallback implements ShareRequest.ShareCallback {

    public static ChangeQuickRedirect patchRedirect;

    final ShareButtonClickListener listener;

    PopupShareCallback(ShareButtonClickListener listener) {
        this.listener = listener;
    }

    @Override // com.dangdang.business.share.ShareRequest.ShareCallback
    public final void onShared(ShareContent content) {
        if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 7118, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the activity's popup field is still null, the content is dropped without error.
        if (this.listener.activity.sharePopup != null) {
            this.listener.activity.sharePopup.setShareInfo(content);
        }
    }
}
