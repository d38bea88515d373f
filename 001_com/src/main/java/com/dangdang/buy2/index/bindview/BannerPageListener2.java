package com.dangdang.buy2.index.bindview;

import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerPageListener2 implements Banner.OnSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerHolder owner;

    BannerPageListener2(BannerHolder bannerHolder) {
        this.owner = bannerHolder;
    }

    @Override // com.dangdang.core.ui.autoscrollview.Banner.OnSelectedListener
    public final void selected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 16259, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the dot in step with the page and records the page index in model.position, so a
        // later bind restores it. model is null before the first bind.
        this.owner.pilotLamp.selectPage(i);
        if (this.owner.model != null) {
            this.owner.model.position = i;
        }
    }
}
