/*
 * Reacts to an index change from the popularity data callback by calling access$12100 on the
 * activity and then building a new share popup from the activity's share info.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.listener.IndexListener;
import com.dangdang.business.share.SharePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopularityShareCallback implements IndexListener {
    public static ChangeQuickRedirect patchRedirect;
    final PopularityBangDataCallback owner;

    PopularityShareCallback(PopularityBangDataCallback paramPopularityBangDataCallback) {
        this.owner = paramPopularityBangDataCallback;
    }

    @Override
    public final void onIndexChanged(int paramInt) {
        if (PatchProxy.proxy(new Object[]{paramInt}, this, patchRedirect, false, 5980, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The index argument is not used, and each change replaces any earlier sharePopup with a
        // new one.
        PopularityBangBaseActivity.access$12100(this.owner.activity);
        this.owner.activity.sharePopup = new SharePopupWindow(this.owner.activity, this.owner.activity.shareInfo);
    }
}
