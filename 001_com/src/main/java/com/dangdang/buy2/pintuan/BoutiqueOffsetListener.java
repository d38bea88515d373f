/*
 * Reacts to sticky-scroll events from the boutique fragment's list. When the offset reaches zero,
 * it shows the sticky sort header and paints the sort root white. It then builds a fresh
 * SortHeaderVH over that root, locks it and binds it to the presenter's current items; any other
 * offset is only logged. On reset, the sticky header is cleared and hidden again.
 */
package com.dangdang.buy2.pintuan;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.pintuan.widget.StickyOffsetListener;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BoutiqueOffsetListener implements StickyOffsetListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose stickyHeader, sortRootView, stickyHolder and presenter fields this listener
     * reads, and whose stickyHolder it replaces.
     */
    final PinTuanBoutiqueFragment fragment;

    BoutiqueOffsetListener(PinTuanBoutiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(int scrollOffset) {
        if (PatchProxy.proxy(new Object[]{scrollOffset}, this, changeQuickRedirect, false, 17493, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // Zero counts as the pinned position. Each such event creates a new holder and
            // replaces fragment.stickyHolder, so the holder binds the presenter's items as they
            // are at that moment.
            if (scrollOffset == 0) {
                fragment.stickyHeader.setVisibility(View.VISIBLE);
                fragment.sortRootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                DebugLog.error("吸顶成功------:" + scrollOffset);
                fragment.stickyHolder = new com.dangdang.buy2.pintuan.viewholder.section.SortHeaderVH();
                fragment.stickyHolder.initViews((ViewGroup) fragment.sortRootView);
                fragment.stickyHolder.lock();
                // Position 0 is passed because the sticky header stands for a single sort row.
                fragment.stickyHolder.bindItem(fragment.presenter.getItems(), fragment.presenter, 0);
            }
            DebugLog.error("偏移量:" + scrollOffset);
        }
    }

    @Override
    public final void onStickyReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17494, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            fragment.stickyHeader.reset();
            // INVISIBLE rather than GONE keeps the header's layout space reserved.
            fragment.stickyHeader.setVisibility(View.INVISIBLE);
        }
    }
}
