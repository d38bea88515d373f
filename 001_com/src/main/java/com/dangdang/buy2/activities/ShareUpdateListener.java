/*
 * Receives updated share data from the share builder and passes it to CollectionActivity's
 * shareHelper.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.business.share.ShareBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享信息更新监听.
 */
public final class ShareUpdateListener implements ShareBuilder.ShareListener2 {
public static ChangeQuickRedirect patchRedirect;
final CollectionActivity activity;

ShareUpdateListener(CollectionActivity activity) {
    this.activity = activity;
}
@Override
public final void updateShare(ShareInfo shareInfo) {
    if (PatchProxy.proxy(new Object[]{shareInfo}, this, patchRedirect, false, 3833, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
        return;
    }
    // Nothing is stored here, so an update that arrives before shareHelper exists is lost and not
    // replayed later.
    if (activity.shareHelper != null) {
        activity.shareHelper.updateShareInfo(shareInfo);
    }
}
}
