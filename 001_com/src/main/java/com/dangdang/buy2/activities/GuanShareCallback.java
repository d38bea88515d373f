/*
 * When share content arrives, builds a MobaShareFragment from it through ShareInfo.from and keeps
 * it in GuanActivity's shareFragment field. It then shows the fragment through the activity's
 * support fragment manager under the tag "moba_share".
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 显示分享弹窗的监听
 */
public final class GuanShareCallback implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect quickRedirect;
    final GuanActivity activity;

    GuanShareCallback(GuanActivity guanActivity) {
        this.activity = guanActivity;
    }

    @Override // com.dangdang.business.share.ShareRequest.ShareCallback
    public final void onShared(ShareContent shareContent) {
        if (PatchProxy.proxy(new Object[]{shareContent}, this, quickRedirect, false, 3460, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reference is stored before show, so the activity holds the instance that is on
        // screen; each call replaces the previous reference.
        this.activity.shareFragment = MobaShareFragment.newInstance(ShareInfo.from(shareContent), false);
        this.activity.shareFragment.show(this.activity.getSupportFragmentManager(), "moba_share");
    }
}
