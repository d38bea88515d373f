/*
 * Forwards a floor selection from DiscoveryMainAdapter to DiscoveryFragment.handleFloorClick,
 * passing the fragment it was built with; it keeps no other state.
 */
package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.discovery.biz.home.adapter.DiscoveryMainAdapter;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 楼层点击回调
 */
public final class FloorClickCallback implements DiscoveryMainAdapter.FloorSelectListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * fragment
     */
    final DiscoveryFragment fragment;

    FloorClickCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(DiscoveryFloorEntity entity) {

        // A redirect in changeQuickRedirect that reports isSupported replaces the forward below.
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 31155, new Class[]{DiscoveryFloorEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        // The entity is passed on as received, without a null check.
        DiscoveryFragment.handleFloorClick(fragment, entity);
    }
}
