/*
 * Passes the filter fragment's callbacks on to the product list activity. Applying a filter hands
 * the restored state bundle to the data manager, and the filter panel's open state decides whether
 * the drawer is locked.
 */
package com.dangdang.buy2.legend.main;

import android.os.Bundle;

import com.dangdang.buy2.legend.filter.LegendFilterFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 筛选事件监听
 */
public final class LegendFilterListener implements LegendFilterFragment.FilterListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LegendProductListActivity activity;

	LegendFilterListener(LegendProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onApply(Bundle restoreState) {
		if (PatchProxy.proxy(new Object[]{restoreState}, this, changeQuickRedirect, false, 14092, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		activity.dataManager.onRestoreState(restoreState);
	}

	@Override
	public final void onPanelToggled(boolean opened) {
		if (PatchProxy.proxy(new Object[]{opened ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 14093, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		// The drawer is unlocked while the panel is open and locked again once it closes.
		if (opened) {
			activity.drawerLayout.setLocked(false);
		} else {
			activity.drawerLayout.setLocked(true);
		}
	}
}
