/*
 * Keeps the list adapter in step with the auction navigation view. Rows the view hides are
 * removed, and rows it shows are inserted directly below the auction floor.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.AuctionNavigationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 拍卖区域.
 *
 */

public final class GuanAuctionNavListener implements AuctionNavigationView.AuctionNavigationListener {
	public static ChangeQuickRedirect changeRedirect;
	final GuanFragment fragment;

	GuanAuctionNavListener(GuanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemsRemoved(List<GuanInfo> infos) {
		if (PatchProxy.proxy(new Object[]{infos}, this, changeRedirect, false, 12832, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		if (infos != null) {
			fragment.adapter.removeItems(infos);
		}
	}

	@Override
	public final void onItemsShown(List<GuanInfo> infos) {
		if (PatchProxy.proxy(new Object[]{infos}, this, changeRedirect, false, 12833, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		if (infos != null && fragment.auctionFloor != null) {
			// Rows are inserted just after the floor: with the floor at index 5, inserts start at
			// 6. The list then scrolls to the floor. If the floor is not in the adapter, nothing
			// is inserted.
			int index = fragment.adapter.getData().indexOf(fragment.auctionFloor);
			if (index >= 0 && index < fragment.adapter.getItemCount()) {
				fragment.adapter.addItems(index + 1, infos);
				fragment.recyclerView.scrollToPosition(index);
			}
		}
	}
}
