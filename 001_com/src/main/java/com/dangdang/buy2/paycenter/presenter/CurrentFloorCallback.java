/*
 * Puts a reloaded free-order activity result into the single item the presenter recorded at
 * floorIndex. It then has the view update that position and show the red-order data.
 * PayCenterPresenter.refreshIfNeeded sends this request after a share.
 */
package com.dangdang.buy2.paycenter.presenter;

import com.dangdang.buy2.paycenter.data.PayCenterItem;
import com.dangdang.buy2.redorder.fission.FreeOrderActivityRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CurrentFloorCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final FreeOrderActivityRequest request;
	final PayCenterPresenter presenter;

	CurrentFloorCallback(PayCenterPresenter presenter, FreeOrderActivityRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20620, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// Every guard has to hold before the list is touched. floorIndex stays -1 when no type 9
		// floor was added, and the bounds check keeps get from throwing on an empty or shorter
		// list.
		if (request.checkResponse() && request.data != null && !ListUtils.isEmpty(presenter.items)
				&& presenter.floorIndex >=0 && presenter.floorIndex < presenter.items.size()) {
			PayCenterItem currentItem = (PayCenterItem) presenter.items.get(presenter.floorIndex);
			if (currentItem != null) {
				currentItem.setData(request.data);
				if (presenter.view != null) {
					presenter.view.updateItem(presenter.floorIndex);
					presenter.view.showRedOrder(request.data);
				}
			}
		}
	}
}
