/*
 * Handles the RankListRequest reply for one ranking row. When the reply succeeds with rank users,
 * they are stored on the RedOrderRankItem at position and the view refreshes that row through
 * showCouponItem.
 */
package com.dangdang.buy2.redorder.presenter;

import com.dangdang.buy2.redorder.fission.RankListRequest;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.dangdang.buy2.redorder.model.RedOrderRankItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductItemCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final RankListRequest request;
	final int position;
	final RedOrderPresenter presenter;

	ProductItemCallback(RedOrderPresenter presenter, RankListRequest request, int position) {
		this.presenter = presenter;
		this.request = request;
		this.position = position;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22285, new Class[0], Void.TYPE).isSupported) {
			return;
		}
			if (request.checkResponse() && !ListUtils.isEmpty(request.rankUsers)) {
				RedOrderItem item = presenter.orderItems.get(position);
				// Type 6 marks a ranking row; the check guards the cast in case orderItems was
				// replaced while the request was in flight.
				if (6 == item.type) {
					((RedOrderRankItem) item).users = request.rankUsers;
					if (presenter.viewCallback != null) {
						presenter.viewCallback.showCouponItem(position);
					}
				}
			}
		}
	}
