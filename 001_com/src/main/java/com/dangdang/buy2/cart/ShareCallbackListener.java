/*
 * On the new-share path, converts the delivered content into share info and shows it in a share
 * fragment on the activity's support fragment manager, tagged "moba_share".
 */
package com.dangdang.buy2.cart;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享回调监听器，处理分享结果回调。
 *
 * @see CartShareActivity
 */
public final class ShareCallbackListener implements ShareRequest.ShareCallback {

    public static ChangeQuickRedirect patchRedirect;

    final ShareButtonClickListener listener;

    ShareCallbackListener(ShareButtonClickListener listener) {
        this.listener = listener;
    }

    @Override // com.dangdang.business.share.ShareRequest.ShareCallback
    public final void onShared(ShareContent content) {
        if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 7117, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new fragment is stored on the activity, and each later share replaces the reference
        // with a fresh instance.
        this.listener.activity.shareFragment = MobaShareFragment.newInstance(ShareInfo.from(content), false);
        this.listener.activity.shareFragment.show(this.listener.activity.getSupportFragmentManager(), "moba_share");
    }
}
