/*
 * Reacts to page changes of the holder's left banner by passing the selected position to
 * leftLamp.setPagerHeightRes.
 */
package com.dangdang.buy2.home.viewholder;

import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeGroupSecLoopPageListener implements Banner.PositionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeGroupSecLoopPageListener(final HomeGroupSecLoopVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onPositionSelected(final int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 12060,
                new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported)
            return;
        // Only positions from 0 up to, but not including, the int returned by stopAutoScroll() get
        // through. If it returns 3, positions 0 to 2 pass, while -1 and 3 are ignored.
        if (position >= 0 && position < holder.leftLamp.stopAutoScroll()) {
            holder.leftLamp.setPagerHeightRes(position);
        }
    }

    final HomeGroupSecLoopVH holder;
}
