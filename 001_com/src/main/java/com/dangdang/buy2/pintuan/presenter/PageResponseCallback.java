/*
 * Applies one page of feed products to the presenter's floor list. On a refresh it first removes
 * feed floors (types 4, 5 and 6), then appends each product as a floor with position 1, inserts a
 * sort-bar floor of type 6 before the first type 4 or 5 floor, and tells the view whether loading
 * is finished. After any valid response the sort snapshots are cleared; on failure the filters are
 * first rolled back.
 */
package com.dangdang.buy2.pintuan.presenter;

import com.dangdang.buy2.pintuan.model.FloorListResponse.FloorItem;
import com.dangdang.buy2.pintuan.request.ActivityFeedRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public final class PageResponseCallback implements RequestCallback2 {
	final ActivityFeedRequest request;
	final GroupBuyPresenter presenter;
	/**
	 * True for a restart at page 1, so the old product and sort-bar floors are removed before the
	 * new ones are added.
	 */
	final boolean isRefresh;
	final boolean loadMore;

	public static ChangeQuickRedirect changeQuickRedirect;//变更快速访问

	PageResponseCallback(GroupBuyPresenter presenter, ActivityFeedRequest request, boolean z, boolean loadMore) {
		this.presenter = presenter;
		this.request = request;
		this.isRefresh = z;
		this.loadMore = loadMore;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17641, new Class[0], Void.TYPE).isSupported) {
			if (this.request.checkResponse()) {
				if (this.request.feed != null) {
					if (this.isRefresh) {
						// Removing through the iterator keeps the loop valid while the list
						// shrinks; floors of other types stay.
						Iterator<FloorItem> iterator = this.presenter.detail.getFloorTypes().iterator();
						while (iterator.hasNext()) {
							FloorItem next = iterator.next();
							if (next.getFloorTypeInt() == 5) {
								iterator.remove();
							}
							if (next.getFloorTypeInt() == 4) {
								iterator.remove();
							}
							if (next.getFloorTypeInt() == 6) {
								iterator.remove();
							}
						}
					}

					if (this.request.feed.getPageInfo() != null) {
						this.presenter.detail.setPageInfo(this.request.feed.getPageInfo());
					}

					// Each product becomes its own floor, taking its floor type from the product,
					// and is appended after the existing floors.
					for (int i = 0; i < this.request.feed.getProducts().size(); i++) {
						FloorItem floorItem = new FloorItem();
						floorItem.setProduct(this.request.feed.getProducts().get(i));
						floorItem.setFloorType(this.request.feed.getProducts().get(i).getFloorType());
						floorItem.setPosition(1);
						this.presenter.detail.getFloorTypes().add(floorItem);
					}

					FloorItem floorItem2;

					// The sort bar is built only when the page has sort tabs and the list is not
					// empty. It is placed before the first type 4 or 5 floor: for types
					// [1,2,3,4,4] it lands at index 3, and with no such floor it is not inserted.
					if (!ListUtils.isEmpty(this.request.feed.getSortTabs()) && !ListUtils.isEmpty(this.presenter.detail.getFloorTypes())) {
						this.presenter.items = this.request.feed.getSortTabs();
						floorItem2 = new FloorItem();
						floorItem2.setSortTabs(this.request.feed.getSortTabs());
						floorItem2.setFloorType("6");
						int i = 0;
						while (i < this.presenter.detail.getFloorTypes().size()) {
							if (this.presenter.detail.getFloorTypes().get(i).getFloorTypeInt() != 4 && this.presenter.detail.getFloorTypes().get(i).getFloorTypeInt() != 5) {
								i++;
							} else {
								this.presenter.detail.getFloorTypes().add(i, floorItem2);
								break;
							}
						}
					}

					// With no page info, loading is marked finished. Otherwise it is finished once
					// floors beyond itemCount reach total: 3 index floors, 20 products and 1 sort
					// bar give 24-3=21, which is at least a total of 20. A total that is not a
					// number leaves the flag unchanged.
					if (this.request.feed.getPageInfo() == null) {
						this.presenter.view.setLoading(true);
					} else {
						try {
							if (this.presenter.detail.getFloorTypes().size() - this.presenter.itemCount >= Integer.parseInt(this.presenter.detail.getPageInfo().getTotal())) {
								this.presenter.view.setLoading(true);
							} else {
								this.presenter.view.setLoading(false);
							}
						} catch (Exception e) {
						}
					}
					this.presenter.view.loadData();
				}
				// The snapshots are dropped even when the feed is null.
				this.presenter.clearLists();
				// With loadMore, selectItem is called with the index of each floor whose type is
				// "6".
				if (this.loadMore && this.presenter.detail != null && this.presenter.detail.getFloorTypes() != null && this.presenter.detail.getFloorTypes().size() > 0) {
					for (int i = 0; i < this.presenter.detail.getFloorTypes().size(); i++) {
						if (this.presenter.detail.getFloorTypes().get(i).getFloorType().equals("6")) {
							this.presenter.view.selectItem(i);
						}
					}
				}
			} else {
				this.presenter.applyLists();
				this.presenter.clearLists();
			}
		}
	}
}
