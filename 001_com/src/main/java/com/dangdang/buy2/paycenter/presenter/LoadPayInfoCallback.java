/*
 * Builds the page's item list once pay info arrives, then starts the follow-up requests whose
 * callbacks fill those items by view type. A type 0 head item comes first. After it, one item is
 * added per server floor whose type is in SUPPORTED_TYPES; only type 8 gets data here. On failure
 * the view shows its error state instead.
 */
package com.dangdang.buy2.paycenter.presenter;

import com.dangdang.buy2.paycenter.data.PayCenterItem;
import com.dangdang.buy2.paycenter.data.ResultHeadData;
import com.dangdang.buy2.paycenter.data.request.PayInfoRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadPayInfoCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final PayInfoRequest request;
	final PayCenterPresenter presenter;

	LoadPayInfoCallback(PayCenterPresenter presenter, PayInfoRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20611, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(request.checkResponse()) {
			presenter.view.showErrorView(false);
			presenter.payInfo = request.result;
			PayCenterItem headItem = new PayCenterItem();
			request.result.setHeader(request.result.getHeader());
			headItem.setData(request.result);
			headItem.setType(0);
			presenter.items.add(headItem);
			if(!ListUtils.isEmpty(request.result.getFloors())) {
				for (int i = 0; i < request.result.getFloors().size(); i++) {
					final PayCenterItem item = new PayCenterItem();
					int viewType = ((ResultHeadData.Floor) request.result.getFloors().get(i)).getType();
					if(PayCenterItem.SUPPORTED_TYPES.contains(viewType)) {
						// indexMap stores i+1, the floor's place in the server list counted after
						// the head item. Because unsupported floors are skipped, this can differ
						// from its position in items.
						presenter.indexMap.put(viewType, i + 1);
						item.setType(viewType);
						if(8 == viewType) {
							item.setData(request.result);
						}
						presenter.items.add(item);
						if(9 == viewType) {
							// Records where the type 9 item landed so the order callbacks can
							// update that one row. It stays -1 when there is none, and then
							// refreshOrder is not sent.
							presenter.floorIndex = presenter.items.indexOf(item);
						}
					}
				}
			}
			presenter.view.setItems(presenter.items);
			presenter.loadSubmitInfo(presenter.extParams);
			presenter.uploadPayItems(presenter.extParams);
			presenter.loadPayMethods(presenter.extParams);
			presenter.loadOrderDetail(presenter.extParams);
			presenter.loadRecommendation(presenter.extParams);
			if (presenter.floorIndex != -1) {
				presenter.refreshOrder();
			}
		} else if(presenter.view != null){
			presenter.view.showErrorView(true);
		}
	}


}
