/*
 * Shows a Weibo user's avatar and nickname on the share page by loading the avatar image into
 * avatarView and setting nickView's text.
 */
package com.dangdang.buy2.activities;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserInfoUpdateRunnable implements Runnable {
    final WeiboUserInfoListener parent;
    final String screenName;
    final String avatarUrl;

    /**
     * The arguments are avatar URL, then screen name, matching the call in WeiboUserInfoListener;
     * swapping them would load the name as an image.
     */
    UserInfoUpdateRunnable(WeiboUserInfoListener parent, String str, String screenName) {
        this.parent = parent;
        this.avatarUrl = str;
        this.screenName = screenName;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(this.parent.parent.context, this.avatarUrl, this.parent.parent.avatarView);
        this.parent.parent.nickView.setText(this.screenName);
    }
}
