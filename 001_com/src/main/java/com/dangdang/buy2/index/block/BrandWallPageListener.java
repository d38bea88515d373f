/*
 * Forwards page changes from the brand-wall carousel to the binder's dot indicator so the dots
 * track the page shown. It holds the binder to reach its pilotLamp.
 */
package com.dangdang.buy2.index.block;

import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrandWallPageListener implements Banner.PositionListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandWallFloorBinder brandWallFloor;

    BrandWallPageListener(BrandWallFloorBinder brandWallFloor) {
        this.brandWallFloor = brandWallFloor;
    }

    @Override
    public void onPositionSelected(int position) {
        if (PatchProxy.proxy(new Object[] { position }, this, changeQuickRedirect, false, 13258,
                new Class[] { int.class }, Void.TYPE).isSupported) {
            return;
        }
        // pilotLamp is assigned in bindItem before this listener is attached to the Banner.
        brandWallFloor.pilotLamp.selectPage(position);
        boolean autoScroll = brandWallFloor.autoScroll;
    }

}
