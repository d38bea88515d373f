/*
 * UI half of logout, posted by DDSetUpLogoutCallback onto signOutView. It hides the sign-out view,
 * runs an extra step only in debug builds, blanks the saved login image URL and sends the cart
 * broadcast with 0.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDSetUpLogoutPostTask implements Runnable {
    final DDSetUpLogoutCallback parent;

    DDSetUpLogoutPostTask(final DDSetUpLogoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.parent.activity.signOutView.setVisibility(View.GONE);
        // access$14400 runs only when CommonUtils.debugFlag is set; otherwise this step is
        // skipped.
        if (CommonUtils.debugFlag) {
            DDSetUpActivity.access$14400(parent.activity);
        }
        // An empty string, not null, is stored as the login image URL.
        AppPreferences.setLoginImgUrl(this.parent.activity.mContext, "");
        // The broadcast goes out after the preference is cleared, with 0 as its value.
        BrowseHistoryManager.sendCartBroadcast(this.parent.activity.mContext, 0);
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
