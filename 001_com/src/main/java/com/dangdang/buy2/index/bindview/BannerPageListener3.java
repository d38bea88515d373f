/*
 * Forwards page changes from the brand-wall Banner to the dot indicator of the BrandWallBindView
 * that created it, so the highlighted dot follows the visible page.
 */
package com.dangdang.buy2.index.bindview;

import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerPageListener3 implements Banner.OnSelectedListener {
    public static ChangeQuickRedirect quickRedirect;
    final BrandWallBindView brandWallBindView;

    BannerPageListener3(BrandWallBindView brandWallBindView) {
        this.brandWallBindView = brandWallBindView;
    }

    @Override // com.dangdang.core.ui.autoscrollview.Banner.OnSelectedListener
    public final void selected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 16064, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The index goes straight to selectPage; BrandWallBindView.bind sets the lamp's page count
        // before it registers this listener.
        this.brandWallBindView.pilotLamp.selectPage(i);
        boolean autoScroll = this.brandWallBindView.autoScroll;
    }
}
