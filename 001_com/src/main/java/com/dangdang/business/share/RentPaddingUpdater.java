/*
 * Rent counterpart of LianmengPaddingUpdater, posted to rentLayout by adjustLayoutPadding when the
 * rent section is visible; it takes the top padding of layout_share from rentLayout's bottom edge.
 */
package com.dangdang.business.share;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RentPaddingUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow popup;

    RentPaddingUpdater(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same rule as the lianmeng case: portrait uses rentLayout.getBottom() as the top padding,
        // and landscape sets all four paddings to 0.
        if (!popup.isLandscape()) {
            popup.contentView.findViewById(R.id.layout_share).setPadding(0, popup.rentLayout.getBottom(), 0, 0);
        } else {
            popup.contentView.findViewById(R.id.layout_share).setPadding(0, 0, 0, 0);
        }
    }
}
