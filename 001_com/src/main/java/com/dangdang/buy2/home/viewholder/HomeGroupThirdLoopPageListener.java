/*
 * Does for the right banner what the left banner's position listener does: a selected page index
 * is passed to rightLamp.setPagerHeightRes when it lies in range.
 */
package com.dangdang.buy2.home.viewholder;

import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeGroupThirdLoopPageListener implements Banner.PositionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeGroupThirdLoopPageListener(final HomeGroupSecLoopVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onPositionSelected(final int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 12061,
                new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // The upper bound is the int returned by rightLamp.stopAutoScroll(), read again on each
        // selection. With a value of 4, indexes 0 to 3 pass.
        if (position >= 0 && position < holder.rightLamp.stopAutoScroll()) {
            holder.rightLamp.setPagerHeightRes(position);
        }
    }

    final HomeGroupSecLoopVH holder;
}
