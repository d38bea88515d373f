/*
 * Keeps the title bar's right text view in step with the search view: showing the search logs an
 * event tagged with the bar's spareFlag and makes the text visible, and hiding the search removes
 * it.
 */
package com.dangdang.buy2.widget;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchViewToggleListener implements SearchView.SearchCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The instance var.
     */
    final CommonTitleBar titleBar;

    SearchViewToggleListener(CommonTitleBar commonTitleBar) {
        this.titleBar = commonTitleBar;
    }

    @Override
    public final void onVisibilityChange(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20810, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (z) {
            DebugLog.logEventDetailed(this.titleBar.getContext(), this.titleBar.spareFlag, 4606, "", "", 0, "");
            // 0 is View.VISIBLE and the 8 below is View.GONE, so the hidden text takes no layout
            // space.
            this.titleBar.rightTextView.setVisibility(0);
            return;
        }
        this.titleBar.rightTextView.setVisibility(8);
    }
}
