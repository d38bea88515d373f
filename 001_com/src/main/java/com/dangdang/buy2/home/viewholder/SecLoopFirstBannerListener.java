/*
 * Keeps leftLamp in step with the first banner by selecting the same page on leftLamp whenever the
 * banner reports a new selection.
 */
package com.dangdang.buy2.home.viewholder;

import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecLoopFirstBannerListener implements Banner.OnSelectedListener {

    final HomeGroupSecLoopVH holder;

    SecLoopFirstBannerListener(HomeGroupSecLoopVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void selected(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 14744, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside 0 to count-1 are ignored, so a count of 0 selects nothing. leftLamp
        // must be non-null when this runs.
        if (position >= 0 && position < holder.leftLamp.getCount()) {
            holder.leftLamp.selectPage(position);
        }
    }
}
