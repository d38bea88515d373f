/*
 * Runnable that pads the popup's share parent layout from the top so it starts below the info
 * layout in portrait, and removes that padding in landscape.
 */
package com.dangdang.business.share;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InfoPaddingRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow shareDialog;

    InfoPaddingRunnable(SharePopupWindow shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public final void run() {
        // An installed patch runs instead of this body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1450, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.shareDialog.isLandscape()) {
            this.shareDialog.popupView.findViewById(R.id.share_parent_layout).setPadding(0, 0, 0, 0);
        } else {
            // Read when run; a bottom edge of 300 gives top padding 300.
            float topLocation = (float) this.shareDialog.shareInfoLayout.getBottom();
            this.shareDialog.popupView.findViewById(R.id.share_parent_layout).setPadding(0, (int) topLocation, 0, 0);
        }
    }
}
