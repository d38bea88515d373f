package com.dangdang.buy2.index.fragment;

import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.model.FloorModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 楼层数据更新回调
 */
public final class HomeDataCallback implements HomeDataManager.DataListener {
    public static ChangeQuickRedirect changeRedirect;

    final HomeFragment homeFragment;

    HomeDataCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onDataLoaded(FloorModule module) {
        if (PatchProxy.proxy(new Object[]{module}, this, changeRedirect, false, 16372, new Class[]{FloorModule.class}, Void.TYPE).isSupported) return;
        // Every result, including a null module, is passed on to handleModule. No check is made
        // here.
        homeFragment.handleModule(module);
    }
}
