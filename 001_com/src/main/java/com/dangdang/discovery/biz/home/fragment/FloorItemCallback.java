/*
 * Bridges the adapter's per-floor request to DiscoveryFragment.loadFloor, reaching the fragment
 * through the FloorDataCallback that created it.
 */
package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.discovery.biz.home.adapter.DiscoveryMainAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 楼层Item回调
 */
public final class FloorItemCallback implements DiscoveryMainAdapter.FloorRequestListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 楼层数据回调
     */
    final FloorDataCallback floorCallback;

    FloorItemCallback(FloorDataCallback callback) {
        this.floorCallback = callback;
    }

    @Override
    public final void onRequest(String key, String param) {

        // If the redirect handles the call, no floor load is started.
        if (PatchProxy.proxy(new Object[]{key, param}, this, changeQuickRedirect, false, 31152, new Class[]{String.class,
                String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Key and param are passed through unchanged.
        floorCallback.fragment.loadFloor(key, param);
    }
}
