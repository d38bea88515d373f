/*
 * Title bar click listener for the privacy web page that closes the activity when the left
 * position is clicked.
 */
package com.dangdang.buy2.activities;

import com.dangdang.loginplug.view.TitleBarListener;
import com.dangdang.loginplug.view.TitleBarPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrivacyWebCloseListener implements TitleBarListener {

    public static ChangeQuickRedirect patchRedirect;
    final PrivacyWebActivity activity;

    PrivacyWebCloseListener(PrivacyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionClick(TitleBarPosition barPosition) {
        if (PatchProxy.proxy(new Object[]{barPosition}, this, patchRedirect, false, 4853, new Class[]{TitleBarPosition.class}, Void.TYPE).isSupported)
            return;
        // Only the left title bar position acts, by finishing the activity; clicks at any other
        // position are ignored.
        if (barPosition == TitleBarPosition.Left) {
            activity.finish();
        }

    }
}
