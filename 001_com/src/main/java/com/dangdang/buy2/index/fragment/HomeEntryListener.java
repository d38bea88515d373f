/*
 * Forwards each floor section that the index data manager reports as loaded to the home fragment's
 * static handleFloorLoaded, passing along the fragment given at construction.
 */
package com.dangdang.buy2.index.fragment;

import com.dangdang.buy2.index.home.IndexDataManager;
import com.dangdang.buy2.index.model.FloorSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数据加载回调
 */
public final class HomeEntryListener implements IndexDataManager.FloorListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeFragment fragment;

    HomeEntryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFloorLoaded(FloorSection floor) {
        // When a patch redirect is installed and reports support, the patched code runs instead
        // and the forwarding below is skipped.
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 13445, new Class[]{FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        HomeFragment.handleFloorLoaded(fragment, floor);
    }
}
