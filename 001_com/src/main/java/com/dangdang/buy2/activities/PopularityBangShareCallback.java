/*
 * Index callback held by a PopularityBangDataCallback. For any selected index, which it ignores,
 * it sets up the activity's share button again and replaces the activity's sharePopup with a new
 * SharePopupWindow built from the current shopShareInfo.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.listener.IndexCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopularityBangShareCallback implements IndexCallback {
    public static ChangeQuickRedirect patchRedirect;

    final PopularityBangDataCallback owner;

    PopularityBangShareCallback(final PopularityBangDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onIndexSelected(int selectedIndex) {
        if (PatchProxy.proxy(new Object[]{selectedIndex}, this, patchRedirect, false, 4828, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        owner.activity.initShareButton();
        // A new window is created on each call, and it replaces the one the field held before.
        owner.activity.sharePopup = new SharePopupWindow(owner.activity, owner.activity.shopShareInfo);
    }
}
