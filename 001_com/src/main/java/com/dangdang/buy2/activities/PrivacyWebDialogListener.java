/*
 * Listens for title bar taps on the privacy web screen and closes the activity when the left
 * position is tapped.
 */
package com.dangdang.buy2.activities;

import com.dangdang.loginplug.view.TitleBarPosition;
import com.dangdang.loginplug.view.TitleBarListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrivacyWebDialogListener implements TitleBarListener {
    public static ChangeQuickRedirect patchRedirect;
    final PrivacyWebActivity activity;

    PrivacyWebDialogListener(PrivacyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionClick(final TitleBarPosition paramTitleBarAction) {
        if (PatchProxy.proxy(new Object[]{paramTitleBarAction}, this, patchRedirect, false, 6006, new Class[]{TitleBarPosition.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other position, or a null one, does nothing, because the enum is compared by
        // identity.
        if (TitleBarPosition.Left == paramTitleBarAction) {
            this.activity.finish();
        }
    }
}
