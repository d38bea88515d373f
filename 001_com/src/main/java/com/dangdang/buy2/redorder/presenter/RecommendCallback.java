/*
 * Turns the guess-you-like reply into list rows: one marker item of type -9996, followed by one
 * RedOrderFloorItem for each non-null floor. The rows are handed to the view with showItems and
 * false as hasLoaded, and they are not added to the presenter's orderItems.
 */
package com.dangdang.buy2.redorder.presenter;

import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.buy2.redorder.model.RedOrderFloorItem;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class RecommendCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SearchRecommendRequest request;
	final RedOrderPresenter presenter;

	RecommendCallback(RedOrderPresenter presenter, SearchRecommendRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22286, new Class[0], Void.TYPE).isSupported) {
			return;
		}
			if (request.checkResponse() && !ListUtils.isEmpty(request.getGuessLikeItems())) {
				List<RedOrderItem> orderItems = new ArrayList<>();
				List<FloorItem> floors = request.getGuessLikeItems();
				RedOrderItem item = new RedOrderItem();
				item.type = -9996;
				orderItems.add(item);
				// Two Options objects are shared by every floor, so changing one affects all
				// floors that hold it.
				FloorItem.Options optionsShow = FloorItem.Options.obtain().setEnabled(true);
				FloorItem.Options optionsHide = FloorItem.Options.obtain().setEnabled(false);
				for (int i = 0; i < floors.size(); i++) {
					FloorItem floor = floors.get(i);
					if (floor != null) {
						// Parity follows the index in floors, null entries included. For floors A,
						// B, C the options are show, hide, show; if B were null, C would still get
						// show.
						if (i % 2 == 0) {
							floor.options = optionsShow;
						} else {
							floor.options = optionsHide;
						}
						RedOrderFloorItem recommendItem = new RedOrderFloorItem();
						recommendItem.floorItem = floor;
						orderItems.add(recommendItem);
					}
				}
				if (presenter.viewCallback != null) {
					presenter.viewCallback.showItems(orderItems, false);
				}
			}
		}
	}
