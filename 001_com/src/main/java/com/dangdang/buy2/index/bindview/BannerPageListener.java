/*
 * Listens for page changes in the banner carousel: each newly selected page moves the dot
 * indicator to match and is recorded on the floor bound to the holder.
 */
package com.dangdang.buy2.index.bindview;

import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerPageListener implements Banner.OnSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerViewHolder owner;

    BannerPageListener(BannerViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void selected(int position) {
        // If PatchProxy reports the call as supported, another implementation has handled it, so
        // the body is skipped.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 16236, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 更新小圆点位置
        owner.pilotLamp.selectPage(position);
        // 记录当前选中位置
        if (owner.data != null) {
            // Saved in position so bindItem can reselect this dot when the holder is rebound.
            owner.data.position = position;
        }
    }
}
