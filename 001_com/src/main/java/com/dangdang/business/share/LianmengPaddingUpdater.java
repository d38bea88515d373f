/*
 * Recomputes the top padding of layout_share from the lianmeng section. It is posted to
 * lianmengLayout so that getBottom() is read on a later pass of the UI thread, not while initUI is
 * still building the views.
 */
package com.dangdang.business.share;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LianmengPaddingUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SharePopupWindow popup;

    LianmengPaddingUpdater(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // In portrait the share buttons are pushed down to the section's bottom edge; for example,
        // a bottom of 600 gives a top padding of 600. Landscape clears all padding.
        if (!popup.isLandscape()) {
            popup.contentView.findViewById(R.id.layout_share).setPadding(0, popup.lianmengLayout.getBottom(), 0, 0);
        } else {
            popup.contentView.findViewById(R.id.layout_share).setPadding(0, 0, 0, 0);
        }
    }
}
